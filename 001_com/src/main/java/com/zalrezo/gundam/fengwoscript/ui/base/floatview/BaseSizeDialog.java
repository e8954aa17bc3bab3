/*
 * Base for dialogs with a fixed, centered size and no background dimming. onCreate runs
 * setBlurEffect and then setDialogSize after the superclass setup, and subclasses may override
 * either one through IResetLayout.
 */
package com.zalrezo.gundam.fengwoscript.ui.base.floatview;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.zalrezo.gundam.fengwoscript.ui.inf.IResetLayout;
import com.zalrezo.util.ScreenUtil;

public abstract class BaseSizeDialog extends BaseDialog implements IResetLayout {
    public BaseSizeDialog(Context context) {
        super(context);
    }

    public BaseSizeDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBlurEffect();
        setDialogSize();

    }

    /**
     * 去除背景变暗
     */
    @Override
    public void setBlurEffect() {

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // 0.0 removes the dimming behind the dialog; 1.0 would make it fully black.
        lp.dimAmount = 0.0f;
        window.setAttributes(lp);
    }


    /**
     * 设置窗口大小
     */
    @Override
    public void setDialogSize() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);

        int width;
        int height;

        // Sizes swap with orientation so the long side follows the screen's long side: landscape
        // is 426 wide by 296 high dp and portrait is 296 by 426. Each value is converted to pixels
        // by ScreenUtil.dip2px.
        if(ScreenUtil.isOrientationLandscape(getContext())){
            width = ScreenUtil.dip2px(getContext(),426);
            height = ScreenUtil.dip2px(getContext(),296);
        } else {
            width = ScreenUtil.dip2px(getContext(), 296);
            height = ScreenUtil.dip2px(getContext(), 426);
        }
        lp.width = width;
        lp.height = height;
        dialogWindow.setAttributes(lp);

    }
}
