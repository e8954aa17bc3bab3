package com.zalrezo.gundam.coc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * COC 工具按钮的文字控件; 子类在 init 中初始化
 */
public class StrokeTextView extends TextView {

	public StrokeTextView(Context context) {
		super(context);
		init();
	}

	public StrokeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public void init() {
	}
}
