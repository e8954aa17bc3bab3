package com.drasalia.basecommonlib.view.dialog;

import android.content.Context;

/**
 * 常用弹窗
 */
public class BMDialogUtils {

    public static BmCommonDialog getDialogTwoBtn(Context context, String title, String content,
                                                 BmCommonDialog.OnDialogClickListener listener) {
        return getDialogTwoBtn(context, title, content, context.getString(com.drasalia.basecommonlib.R.string.bm_dialog_cancel),
                context.getString(com.drasalia.basecommonlib.R.string.bm_dialog_confirm), listener);
    }

    public static BmCommonDialog getDialogTwoBtn(Context context, String content, String cancel, String confirm,
                                                 BmCommonDialog.OnDialogClickListener listener) {
        return getDialogTwoBtn(context, null, content, cancel, confirm, listener);
    }

    public static BmCommonDialog getDialogTwoBtn(Context context, String title, String content, String cancel,
                                                 String confirm, BmCommonDialog.OnDialogClickListener listener) {
        return BmCommonDialog.createNewDialog(context, 2)
                .setTitleText(title)
                .setContent(content)
                .setCancel(cancel)
                .setConfirm(confirm)
                .setOnClickListener(listener);
    }

    /**
     * 只有一个按钮的弹窗，点击回调 3
     */
    public static BmCommonDialog getDialogOneBtn(Context context, String title, String content, String confirm,
                                                 BmCommonDialog.OnDialogClickListener listener) {
        return BmCommonDialog.createNewDialog(context, 1)
                .setTitleText(title)
                .setContent(content)
                .setCancel(null)
                .setConfirm(confirm)
                .setOnClickListener(listener);
    }
}
