package com.zalrezo.gundam.coc.base;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.zalrezo.gundam.coc.manager.CocFloatViewManager;
import com.zalrezo.gundam.wight.base.ui.dialog.floatview.BaseFloat;

/**
 * COC 工具的悬浮层: 顶部居中的窗口, 点击窗口外关闭本层
 */
public abstract class CocBaseFloat extends BaseFloat {

	public CocBaseFloat(Context context) {
		super(context);
	}

	@Override
	protected void setParams(WindowManager.LayoutParams params) {
		params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
				| WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
		params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			cancle(event);
			return true;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * 点击窗口外: 关闭最上层
	 */
	public void cancle(MotionEvent ev) {
		CocFloatViewManager.getInstance().removeFloatView();
	}
}
