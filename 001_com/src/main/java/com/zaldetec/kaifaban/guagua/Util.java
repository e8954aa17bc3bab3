package com.zaldetec.kaifaban.guagua;

import android.content.Context;
import android.os.Build;

/**
 * 脚本引擎的工具方法
 */
public class Util {
	/** 正在更新脚本引擎的原生库（启动页据此多等一会） */
	public static volatile boolean isUpdateSo = false;
	/** 正在下载原生库 */
	public static volatile boolean isUpdateDown = false;

	/**
	 * 检查并更新脚本引擎的原生库（.so 插件）。本版本不含原生脚本引擎，没有要下载或更新的库，
	 * 检查随即结束。
	 */
	public static void updateLibsSo(Context context) {
		isUpdateDown = false;
		isUpdateSo = false;
	}

	/**
	 * 是否运行在模拟器上（按系统构建信息判断）
	 */
	public static boolean isEmulator() {
		String fingerprint = String.valueOf(Build.FINGERPRINT);
		String model = String.valueOf(Build.MODEL);
		String product = String.valueOf(Build.PRODUCT);
		String hardware = String.valueOf(Build.HARDWARE);
		return fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")
				|| fingerprint.contains("emulator")
				|| model.contains("google_sdk") || model.contains("Emulator") || model.contains("Android SDK built for")
				|| String.valueOf(Build.MANUFACTURER).contains("Genymotion")
				|| (String.valueOf(Build.BRAND).startsWith("generic") && String.valueOf(Build.DEVICE).startsWith("generic"))
				|| "google_sdk".equals(product) || product.startsWith("sdk") || product.contains("vbox")
				|| hardware.contains("goldfish") || hardware.contains("ranchu") || hardware.contains("vbox");
	}
}
