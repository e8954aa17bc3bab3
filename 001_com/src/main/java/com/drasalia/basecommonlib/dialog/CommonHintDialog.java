package com.drasalia.basecommonlib.dialog;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * 单按钮提示；点击按钮关闭弹窗后回调
 */
public class CommonHintDialog extends BaseHintDialog {
    private CharSequence content;
    private String title;
    private String button;
    private View.OnClickListener listener;

    public static CommonHintDialog newInstant(CharSequence content, String title, String button) {
        return newInstant(content, title, button, null);
    }

    public static CommonHintDialog newInstant(CharSequence content, String title, String button, View.OnClickListener listener) {
        CommonHintDialog dialog = new CommonHintDialog();
        dialog.content = content;
        dialog.title = title;
        dialog.button = button;
        dialog.listener = listener;
        return dialog;
    }

    @Override
    protected CharSequence getTitleText() {
        return title;
    }

    @Override
    protected CharSequence getContentText() {
        return content;
    }

    @Nullable
    @Override
    protected String getCancelText() {
        return null;
    }

    @Override
    protected String getConfirmText() {
        return button;
    }

    @Override
    protected void onConfirmClick(View v) {
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
