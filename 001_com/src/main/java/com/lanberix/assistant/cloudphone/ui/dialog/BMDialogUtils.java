package com.lanberix.assistant.cloudphone.ui.dialog;

import android.content.Context;

/**
 * 云手机模块的提示框
 */
public class BMDialogUtils {
    /** A "取消" / "确定" dialog; which == 3 is 确定. */
    public static BmCommonDialog getDialogTwoBtn(Context context, String title, String content, BmCommonDialog.OnDialogClickListener listener) {
        return getDialogTwoBtn(context, title, content, "取消", "确定", listener);
    }

    public static BmCommonDialog getDialogTwoBtn(Context context, String title, String content, String cancel, String confirm, BmCommonDialog.OnDialogClickListener listener) {
        return new BmCommonDialog(context, title, content, cancel, confirm, listener);
    }
}
