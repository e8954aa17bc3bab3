package com.zaldetec.kaifaban.guagua.UI;

import android.view.MotionEvent;
import android.view.View;

/**
 * 悬浮窗里的编辑框：按下时取得焦点以便输入
 */
public class myEditEventTouch implements View.OnTouchListener {
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setFocusableInTouchMode(true);
			v.requestFocus();
		}
		return false;
	}
}
