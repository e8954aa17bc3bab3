package com.zalrezo.gundam.fengwo.pxkj.script.ui.view;

import android.content.Context;

import com.zalrezo.gundam.wight.base.ui.dialog.floatview.BaseFloat;

/**
 * 脚本功能悬浮窗
 */
public class ScriptFuncDialog {
    private static BaseFloat sDialog;

    /**
     * 打开脚本功能悬浮窗 (its panel view is not in the tree: only the previous one is closed)
     */
    public static void showDialog(Context context) {
        dismissDialog();
    }

    public static void dismissDialog() {
        if (sDialog != null) {
            sDialog.removeFloat();
            sDialog = null;
        }
    }
}
