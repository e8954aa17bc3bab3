package com.zaldetec.kaifaban.guagua.popuplayout;

import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.zaldetec.kaifaban.guagua.floating.FloatingShow;

/**
 * 悬浮在其它应用之上的弹出层：同一时间只有一个
 */
public class floatingPopup {
	private static View mView;

	public static void createPopupViewWindow(View view, int x, int y) {
		close();
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
				? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
		params.format = PixelFormat.RGBA_8888;
		params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		params.gravity = x == 0 && y == 0 ? Gravity.CENTER : Gravity.START | Gravity.TOP;
		params.x = x;
		params.y = y;
		params.width = WindowManager.LayoutParams.WRAP_CONTENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		FloatingShow.getWindowManager(view.getContext()).addView(view, params);
		mView = view;
	}

	public static void close() {
		if (mView != null) {
			FloatingShow.getWindowManager(mView.getContext()).removeView(mView);
			mView = null;
		}
	}
}
