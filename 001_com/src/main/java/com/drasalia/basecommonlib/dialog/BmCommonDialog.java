package com.drasalia.basecommonlib.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 通用提示弹窗（{@link com.drasalia.basecommonlib.view.dialog.BmCommonDialog}），
 * 点击回调 {@link OnDialogClickListener#OnViewClick}：2 取消，3 确定。
 */
public class BmCommonDialog extends com.drasalia.basecommonlib.view.dialog.BmCommonDialog {

    public BmCommonDialog(@NonNull Context context, int type) {
        super(context, type);
    }

    public BmCommonDialog setOnDialogClickListener(OnDialogClickListener listener) {
        setOnClickListener(listener == null ? null : (dialog, which) -> listener.OnViewClick(this, which));
        return this;
    }

    public interface OnDialogClickListener {
        void OnViewClick(BmCommonDialog dialog, int which);
    }
}
