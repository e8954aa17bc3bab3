package com.zaldetec.kaifaban.guagua.floating.PopupImage;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;

import com.zaldetec.kaifaban.guagua.floating.FloatingPopupImage;
import com.zaldetec.kaifaban.guagua.floating.FloatingShow;

import java.util.HashMap;
import java.util.Map;

/**
 * 脚本弹出的图片窗口，按 id 管理
 */
public class popupImage {
	private static final Map<Integer, FloatingPopupImage> mImages = new HashMap<>();
	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	/**
	 * 弹出图片：back 为空、颜色 "RGB(..)" 或图片路径
	 */
	public static void popupImage(final Context context, final int id, final String back, final int x, final int y, final int w, final int h) {
		MAIN.post(() -> {
			close(id);
			WindowManager.LayoutParams params = new WindowManager.LayoutParams();
			params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
					? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
			params.format = PixelFormat.RGBA_8888;
			params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
					| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
			params.gravity = Gravity.START | Gravity.TOP;
			params.x = x;
			params.y = y;
			params.width = w;
			params.height = h;
			FloatingPopupImage image = new FloatingPopupImage(context, back, id, params);
			FloatingShow.getWindowManager(context).addView(image, params);
			mImages.put(id, image);
		});
	}

	/**
	 * 关闭弹出的图片，id 为 -1 时关闭全部
	 */
	public static void close(int id) {
		for (Integer key : mImages.keySet().toArray(new Integer[0])) {
			if (id == -1 || key == id) {
				FloatingPopupImage image = mImages.remove(key);
				FloatingShow.getWindowManager(image.getContext()).removeView(image);
			}
		}
	}
}
