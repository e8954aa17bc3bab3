package com.zalrezo.gundam.view.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 头像、脚本图标
 */
public class CornerHeadImageView extends ImageView {

    public CornerHeadImageView(Context context) {
        super(context);
    }

    public CornerHeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CornerHeadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
