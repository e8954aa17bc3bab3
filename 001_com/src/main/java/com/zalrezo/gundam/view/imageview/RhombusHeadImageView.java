package com.zalrezo.gundam.view.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 用户头像
 */
public class RhombusHeadImageView extends ImageView {

    public RhombusHeadImageView(Context context) {
        super(context);
    }

    public RhombusHeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
