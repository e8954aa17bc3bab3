package com.zaldetec.kaifaban.guagua.floating;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.zaldetec.kaifaban.guagua.Ones;
import com.zaldetec.kaifaban.guagua.UI.myUIParam;
import com.zaldetec.kaifaban.guagua.Util;

/**
 * 悬浮窗（小球、脚本大窗口、帮助窗口、支付窗口）的显示管理，窗口悬浮在其它应用之上
 * (TYPE_APPLICATION_OVERLAY)。窗口在脚本引擎运行时创建；尚未创建时显示/隐藏调用什么也不做。
 */
public class FloatingShow {
	/** 悬浮小球 */
	public static FloatingView smallWindow;
	public static boolean mSmallWindowShow = false;
	/** 脚本大窗口：interface1 是其中的脚本列表 */
	public static FloatingInterface bigWindow;
	public static boolean mBigWindowShow = false;
	/** 帮助窗口 */
	public static FloatingHelpMain helpMainWindow;
	/** 支付窗口 */
	public static FloatingPay payWindow;
	/** 全屏引导层 */
	public static FloatingGuide outsideWindow;

	private static WindowManager mWindowManager;
	private static WindowManager.LayoutParams smallParams;
	private static WindowManager.LayoutParams bigParams;

	public static WindowManager getWindowManager(Context context) {
		if (mWindowManager == null) {
			mWindowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		}
		return mWindowManager;
	}

	private static WindowManager.LayoutParams newParams(int flags) {
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
				? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
		params.format = PixelFormat.RGBA_8888;
		params.flags = flags;
		params.gravity = Gravity.START | Gravity.TOP;
		return params;
	}

	private static DisplayMetrics screen(Context context) {
		return context.getResources().getDisplayMetrics();
	}

	/** 创建并显示悬浮小球；已创建时只显示 */
	public static void createSmallWindow(Context context) {
		if (smallWindow == null) {
			smallWindow = new FloatingView(context);
			smallParams = newParams(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
			smallParams.x = Math.max(myUIParam.minFloatingInitX, 0);
			smallParams.y = Math.max(myUIParam.minFloatingInitY, 0);
			smallParams.width = (int) (FloatingView.mViewSize * myUIParam.sizeZoom);
			smallParams.height = (int) (FloatingView.mViewSize * myUIParam.sizeZoom);
			smallWindow.setParams(smallParams);
			getWindowManager(context).addView(smallWindow, smallParams);
		}
		showSmallWindow();
	}

	/** 显示悬浮小球 */
	public static void showSmallWindow() {
		if (smallWindow == null) {
			return;
		}
		smallWindow.setVisibility(View.VISIBLE);
		mSmallWindowShow = true;
	}

	public static void hideSmallWindow() {
		if (smallWindow == null) {
			return;
		}
		smallWindow.setVisibility(View.GONE);
		mSmallWindowShow = false;
	}

	/** 把小球移到 (x, y) */
	public static void moveSmallWindow(int x, Integer y) {
		if (smallWindow == null) {
			return;
		}
		smallParams.x = x;
		smallParams.y = y;
		getWindowManager(smallWindow.getContext()).updateViewLayout(smallWindow, smallParams);
	}

	/** 创建并显示脚本大窗口；第一次创建时载入游戏与脚本列表 */
	public static void createBigWindow(Context context) {
		if (bigWindow == null) {
			bigWindow = new FloatingInterface(context);
			bigParams = newParams(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
			getWindowManager(context).addView(bigWindow, bigParams);
			if (Ones.MainfloatingShowType == 1) {
				drawBigWindow1();
				bigWindow.interface1.reloadGame();
			} else {
				drawBigWindow();
			}
		}
		showBigWindow();
	}

	public static void showBigWindow() {
		if (bigWindow == null) {
			return;
		}
		bigWindow.setVisibility(View.VISIBLE);
		mBigWindowShow = true;
	}

	public static void hideBigWindow() {
		if (bigWindow == null) {
			return;
		}
		bigWindow.setVisibility(View.GONE);
		mBigWindowShow = false;
	}

	/** 脚本自己的界面：窗口大小为界面文件的窗口尺寸，居中 */
	public static void drawBigWindow() {
		if (bigWindow == null) {
			return;
		}
		bigParams.gravity = Gravity.CENTER;
		bigParams.width = bigWindow.viewWidth > 0 ? bigWindow.viewWidth : WindowManager.LayoutParams.WRAP_CONTENT;
		bigParams.height = bigWindow.viewHeight > 0 ? bigWindow.viewHeight : WindowManager.LayoutParams.WRAP_CONTENT;
		getWindowManager(bigWindow.getContext()).updateViewLayout(bigWindow, bigParams);
	}

	/** 脚本列表窗口：铺满屏幕，按屏幕方向排版 */
	public static void drawBigWindow1() {
		if (bigWindow == null) {
			return;
		}
		DisplayMetrics dm = screen(bigWindow.getContext());
		bigParams.width = dm.widthPixels;
		bigParams.height = dm.heightPixels;
		Ones.screenHeight = dm.heightPixels;
		if (dm.widthPixels > dm.heightPixels) {
			bigWindow.setLandscapeLayout(dm.widthPixels, dm.heightPixels);
		} else {
			bigWindow.setVerticalscreenLayout(dm.widthPixels, dm.heightPixels);
		}
		getWindowManager(bigWindow.getContext()).updateViewLayout(bigWindow, bigParams);
	}

	/** 换用新的主界面文件：大窗口下次打开时按它重建 */
	public static void updateBigWidow(String path) {
		myUIParam.viewMainPath = path;
		if (bigWindow != null) {
			getWindowManager(bigWindow.getContext()).removeView(bigWindow);
			bigWindow = null;
			mBigWindowShow = false;
		}
	}

	/** 工程分辨率 "宽,高" */
	public static void setResolution(String resolution) {
		String[] v = resolution == null ? new String[0] : resolution.split(",");
		if (v.length == 2 && Util.isAllNum(v[0].trim()) && Util.isAllNum(v[1].trim())) {
			Ones.devWidth = Integer.parseInt(v[0].trim());
			Ones.devHeight = Integer.parseInt(v[1].trim());
		}
	}

	/** 帮助窗口(全屏) */
	public static void createHelpMainWindow(Context context, int helpId) {
		removeHelpMainWindow(context);
		DisplayMetrics dm = screen(context);
		helpMainWindow = new FloatingHelpMain(context, dm.widthPixels, dm.heightPixels, helpId);
		WindowManager.LayoutParams params = newParams(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
		params.width = dm.widthPixels;
		params.height = dm.heightPixels;
		getWindowManager(context).addView(helpMainWindow, params);
	}

	public static void removeHelpMainWindow(Context context) {
		if (helpMainWindow != null) {
			getWindowManager(context).removeView(helpMainWindow);
			helpMainWindow = null;
		}
	}

	/** (重新)创建支付窗口，居中 */
	public static void drawPayWindow(Context context) {
		removePayWindow(context);
		payWindow = new FloatingPay(context);
		WindowManager.LayoutParams params = newParams(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
		params.gravity = Gravity.CENTER;
		params.width = WindowManager.LayoutParams.WRAP_CONTENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		getWindowManager(context).addView(payWindow, params);
	}

	public static void removePayWindow(Context context) {
		if (payWindow != null) {
			getWindowManager(context).removeView(payWindow);
			payWindow = null;
		}
	}

	public static void removeFloatingOutsideWindow(Context context) {
		if (outsideWindow != null) {
			getWindowManager(context).removeView(outsideWindow);
			outsideWindow = null;
		}
	}
}
