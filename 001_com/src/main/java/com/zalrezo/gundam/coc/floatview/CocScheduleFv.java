package com.zalrezo.gundam.coc.floatview;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.zalrezo.gundam.coc.base.CocBaseFloat;

/**
 * 进度图标: 显示在脚本给出的位置
 */
public class CocScheduleFv extends CocBaseFloat {

	private int mCode;

	public CocScheduleFv(Context context) {
		super(context);
	}

	@Override
	public void initView() {
		addView(new ProgressBar(getContext()));
	}

	@Override
	public void initListener() {
	}

	@Override
	public void initData() {
	}

	/**
	 * @param location 屏幕坐标 x, y (按 scala 缩放)
	 */
	public void setLocation(int code, float scala, int[] location) {
		mCode = code;
		if (mParams != null && location != null && location.length > 1) {
			mParams.x = (int) (location[0] * scala);
			mParams.y = (int) (location[1] * scala);
			if (isAddWm) {
				mWindowManager.updateViewLayout(this, mParams);
			}
		}
	}

	@Override
	protected void setParams(WindowManager.LayoutParams params) {
		super.setParams(params);
		params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
		params.gravity = Gravity.LEFT | Gravity.TOP;
		params.width = WindowManager.LayoutParams.WRAP_CONTENT;
	}
}
