package com.drasalia.basecommonlib.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.drasalia.basecommonlib.R;

/**
 * 常用弹窗
 */
public class BMDialogUtils {

    /**
     * 无标题的两按钮弹窗
     */
    public static BmCommonDialog getDialogTwoBtn(Context context, String content, String cancel, String confirm,
                                                 BmCommonDialog.OnDialogClickListener listener) {
        return getDialogTwoBtn(context, null, content, cancel, confirm, listener);
    }

    public static BmCommonDialog getDialogTwoBtn(Context context, String title, String content, String cancel,
                                                 String confirm, BmCommonDialog.OnDialogClickListener listener) {
        BmCommonDialog dialog = new BmCommonDialog(context, 2);
        dialog.setTitleText(title).setContent(content).setCancel(cancel).setConfirm(confirm);
        dialog.setOnDialogClickListener(listener);
        return dialog;
    }

    /**
     * 加载中弹窗
     */
    public static AlertDialog.Builder createProgressDialog(Context context, String content) {
        return new AlertDialog.Builder(context)
                .setMessage(content == null ? context.getString(R.string.bm_dialog_loading) : content)
                .setCancelable(false);
    }
}
