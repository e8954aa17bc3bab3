package com.zalrezo.gundam.view.centre;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 软键盘弹出、收起时大小会变化的布局
 */
public class ResizeLayout extends LinearLayout {

    public ResizeLayout(Context context) {
        super(context);
    }

    public ResizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
