package com.zalrezo.gundam.coc;

import android.os.Environment;

import com.zalrezo.gundam.coc.model.CocFileVersionInfo;

import java.io.File;

/**
 * COC 工具的常量: 文件路径和运行状态
 */
public class CocConstants {

	/**
	 * COC 工具的根目录
	 */
	public static final String COC_FILE = Environment.getExternalStorageDirectory().getPath() + File.separator
			+ "GunDam" + File.separator + "coc" + File.separator;

	/**
	 * 插件解压目录 (后接下载地址的 MD5)
	 */
	public static final String COC_PLUG_FILE = COC_FILE + "plug" + File.separator;

	/**
	 * 探秘脚本目录
	 */
	public static final String COC_DOUBTFUL = COC_FILE + "coc_doubtful";

	/**
	 * 探秘脚本的运行配置
	 */
	public static final String COC_DOUBTFUL_RUN_SCRIPT_CONFIG_PATH = COC_FILE + "doubtful_config.txt";

	/**
	 * 资源工具的配置 (JSON)
	 */
	public static final String COC_YJGZY_CONFIG_PATH = COC_FILE + "yjgzy_config.txt";

	/**
	 * 辅助文件 (so) 的版本
	 */
	public static CocFileVersionInfo cocFileVsersionInfo = new CocFileVersionInfo();

	/**
	 * 正在申请 root / 注入中
	 */
	public static boolean isRun;

	/**
	 * 临时 root
	 */
	public static boolean isTmepRoot;
}
