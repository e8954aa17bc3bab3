package com.zaldetec.kaifaban.guagua.root;

import java.io.File;

/**
 * 设备 root 检测
 */
public class RootUtil {
	private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su",
			"/system/sbin/su", "/vendor/bin/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su"};

	/**
	 * 存在 su 可执行文件即视为已 root
	 */
	public static boolean checkDevRoot() {
		for (String path : SU_PATHS) {
			if (new File(path).exists()) {
				return true;
			}
		}
		return false;
	}
}
