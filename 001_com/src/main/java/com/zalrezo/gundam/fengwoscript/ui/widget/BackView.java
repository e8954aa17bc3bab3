package com.zalrezo.gundam.fengwoscript.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 悬浮窗页面左上角的返回按钮
 */
public class BackView extends ImageView {

    public BackView(Context context) {
        this(context, null);
    }

    public BackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight((int) (40 * context.getResources().getDisplayMetrics().density));
        setClickable(true);
    }
}
