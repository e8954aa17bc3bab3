package com.zalrezo.gundam.fengwo.pxkj.script.ui.view;

import com.zalrezo.gundam.wight.base.ui.dialog.floatview.BaseFloat;

/**
 * 脚本功能悬浮窗
 */
public class ScriptFuncDialog {
    private static BaseFloat sDialog;

    public static void dismissDialog() {
        if (sDialog != null) {
            sDialog.removeFloat();
            sDialog = null;
        }
    }
}
