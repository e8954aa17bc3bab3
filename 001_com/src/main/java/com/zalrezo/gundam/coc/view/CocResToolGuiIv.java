/*
 * Plays the frame animation set as the view's drawable while the view is attached and stops it on
 * detach. The drawable must be an AnimationDrawable, or both casts throw ClassCastException.
 */
package com.zalrezo.gundam.coc.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CocResToolGuiIv extends ImageView {

    private AnimationDrawable animationDrawable;

    public CocResToolGuiIv(Context context) {
        super(context);
    }

    public CocResToolGuiIv(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animationDrawable = (AnimationDrawable) getDrawable();
        animationDrawable.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Reading the drawable again stops whichever one is set at detach time, even if it was
        // replaced after attach.
        animationDrawable = (AnimationDrawable) getDrawable();
        animationDrawable.stop();
    }
}
