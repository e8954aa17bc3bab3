package com.zalrezo.gundam.fengwoscript.ui.skip.shoot;

import android.content.Context;

import com.zalrezo.gundam.fengwoscript.ui.base.floatview.BaseDialog;

/**
 * 射击辅助的设置对话框; 同一时间只有一个, dismissDialog 关闭它
 */
public class ShootUiSetDialog extends BaseDialog {

    private static ShootUiSetDialog sDialog;

    public ShootUiSetDialog(Context context) {
        super(context);
        sDialog = this;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    public static void dismissDialog() {
        if (sDialog != null) {
            sDialog.removeFloat();
            sDialog = null;
        }
    }
}
