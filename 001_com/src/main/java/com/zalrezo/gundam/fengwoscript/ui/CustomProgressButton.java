package com.zalrezo.gundam.fengwoscript.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 显示下载状态的按钮
 */
public class CustomProgressButton extends Button {

    public CustomProgressButton(Context context) {
        super(context);
    }

    public CustomProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 回到初始状态, 可再次点击
     */
    public void reinit() {
        setEnabled(true);
        setPressed(false);
    }
}
