package com.drasalia.basecommonlib.dialog;

import android.app.Dialog;

/**
 * 记录当前显示的公共弹窗，页面销毁时统一关闭
 */
public class DialogUtils {
    private static Dialog currentDialog;

    public static void show(Dialog dialog) {
        onDismiss();
        currentDialog = dialog;
        dialog.show();
    }

    public static void onDismiss() {
        if (currentDialog != null) {
            if (currentDialog.isShowing()) {
                currentDialog.dismiss();
            }
            currentDialog = null;
        }
    }
}
