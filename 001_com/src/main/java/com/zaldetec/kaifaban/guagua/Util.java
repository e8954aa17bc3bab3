package com.zaldetec.kaifaban.guagua;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zaldetec.kaifaban.guagua.file.MyFileHoop;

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

	/**
	 * 把 "RGB(r,g,b)"（大小写均可，可带空格）转为颜色值；格式不对时返回黑色
	 */
	public static int getColor(String rgb) {
		try {
			String s = rgb.trim();
			String[] v = s.substring(s.indexOf('(') + 1, s.lastIndexOf(')')).split(",");
			return Color.rgb(Integer.parseInt(v[0].trim()), Integer.parseInt(v[1].trim()), Integer.parseInt(v[2].trim()));
		} catch (Exception e) {
			return Color.BLACK;
		}
	}

	/**
	 * 全是数字(非空)
	 */
	public static boolean isAllNum(String s) {
		return s != null && s.matches("[0-9]+");
	}

	public static long getMsecTime() {
		return System.currentTimeMillis();
	}

	/**
	 * 系统总内存(MB)
	 */
	public static int getTotalMemory() {
		return (int) (memoryInfo().totalMem / 1024 / 1024);
	}

	/**
	 * 可用内存(MB)
	 */
	public static int getAvailMemory() {
		return (int) (memoryInfo().availMem / 1024 / 1024);
	}

	private static ActivityManager.MemoryInfo memoryInfo() {
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		ActivityManager am = (ActivityManager) Ones.context.getSystemService(Context.ACTIVITY_SERVICE);
		am.getMemoryInfo(info);
		return info;
	}

	/**
	 * 读取工程的自定义分辨率("宽,高")到 Ones.devWidth/devHeight
	 */
	public static void getCustomResolution() {
		String s = MyFileHoop.readFile(Ones.scriptRootPath + "/工程文件/" + Ones.gcName + "/分辨率.txt").trim();
		String[] v = s.split(",");
		if (v.length == 2 && isAllNum(v[0].trim()) && isAllNum(v[1].trim())) {
			Ones.devWidth = Integer.parseInt(v[0].trim());
			Ones.devHeight = Integer.parseInt(v[1].trim());
		}
	}

	/**
	 * 用浏览器打开网址
	 */
	public static void openURL(String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Ones.context.startActivity(intent);
	}

	public static void toastMsg(String msg) {
		toastMsg(msg, 0);
	}

	/**
	 * 提示；time 为负数时显示较长时间。可在任意线程调用
	 */
	public static void toastMsg(final String msg, final int time) {
		new Handler(Looper.getMainLooper()).post(() ->
				Toast.makeText(Ones.context, msg, time < 0 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show());
	}
}
