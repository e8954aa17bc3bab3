package com.zaldetec.kaifaban.guagua.popuplayout;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * 给视图加圆角(按轮廓裁剪)
 */
public class layout_corner {
	public static void setCornerRadius(View view, final int radius) {
		final float r = radius * view.getResources().getDisplayMetrics().density;
		view.setOutlineProvider(new ViewOutlineProvider() {
			@Override
			public void getOutline(View v, Outline outline) {
				outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), r);
			}
		});
		view.setClipToOutline(true);
	}
}
