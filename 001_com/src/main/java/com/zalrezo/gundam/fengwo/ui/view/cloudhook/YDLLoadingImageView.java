package com.zalrezo.gundam.fengwo.ui.view.cloudhook;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 云挂机可视化的loading图: 图片为帧动画时, 显示时自动播放
 */
public class YDLLoadingImageView extends ImageView {

    public YDLLoadingImageView(Context context) {
        super(context);
    }

    public YDLLoadingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Drawable d = getDrawable();
        if (d instanceof AnimationDrawable) {
            ((AnimationDrawable) d).start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        Drawable d = getDrawable();
        if (d instanceof AnimationDrawable) {
            ((AnimationDrawable) d).stop();
        }
        super.onDetachedFromWindow();
    }
}
