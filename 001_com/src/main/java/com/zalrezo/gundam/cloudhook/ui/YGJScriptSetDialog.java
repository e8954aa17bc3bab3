package com.zalrezo.gundam.cloudhook.ui;

import android.app.Dialog;
import android.content.Context;

/**
 * 云挂机的脚本设置弹框; 同一时间只有一个, 由静态方法关闭和查询
 */
public class YGJScriptSetDialog extends Dialog {

    private static YGJScriptSetDialog sDialog;

    public YGJScriptSetDialog(Context context) {
        super(context);
        sDialog = this;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        sDialog = this;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (sDialog == this) {
            sDialog = null;
        }
    }

    public static void dismissDialog() {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        sDialog = null;
    }

    public static boolean dialogIsShowing() {
        return sDialog != null && sDialog.isShowing();
    }
}
