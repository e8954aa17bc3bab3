package com.zaldetec.kaifaban.guagua;

import android.content.Context;
import android.os.Environment;

/**
 * 脚本引擎的全局状态：存储路径与当前要运行的游戏和脚本
 */
public class Ones {
	/** 存储卡根目录，工程文件与日志都在其下 */
	public static String sdFilePath = Environment.getExternalStorageDirectory().getPath();
	/** 脚本工程的根目录（工程文件/…） */
	public static String scriptRootPath = sdFilePath;

	public static Context context;

	/** 当前游戏名、包名与脚本标题 */
	public static String appName = "";
	public static String packageName = "";
	public static String scriptTitle = "";

	/** 启动游戏后运行脚本 */
	public static boolean scriptRunStart = false;
	/** 启动游戏后加载脚本 */
	public static boolean scriptLoad = false;
	/** 悬浮窗的脚本列表需要重新加载 */
	public static boolean reloadScript = false;
}
