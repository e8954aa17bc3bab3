package com.zaldetec.kaifaban.guagua.shotscreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;

/**
 * 截图服务：免 root 模式下脚本取屏需要用户授权录屏（MediaProjection）
 */
public class ScreenShotUtil {
	/** 用户授权后返回的录屏数据 */
	private static Intent sProjectionData;

	/**
	 * 请求录屏授权，结果回到 activity 的 onActivityResult(requestCode)，由其交给 {@link #activityResult}
	 *
	 * @param request 是否弹出授权请求
	 */
	public static void startService(Activity activity, boolean request, int requestCode) {
		if (activity == null || !request) {
			return;
		}
		MediaProjectionManager manager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
		if (manager == null) {
			return;
		}
		activity.startActivityForResult(manager.createScreenCaptureIntent(), requestCode);
	}

	/**
	 * 授权结果：用户同意时截图服务开始可用
	 */
	public static void activityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK && data != null) {
			sProjectionData = data;
		}
	}

	/** 截图服务是否可用 */
	public static boolean isRunning() {
		return sProjectionData != null;
	}
}
