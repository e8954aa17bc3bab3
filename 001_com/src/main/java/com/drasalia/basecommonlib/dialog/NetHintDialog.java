package com.drasalia.basecommonlib.dialog;

import android.view.View;

import androidx.annotation.Nullable;

import com.drasalia.basecommonlib.R;

/**
 * 非 WiFi 网络下载提示；确定按钮回调 setOnClickListener 的监听，由调用方关闭弹窗
 */
public class NetHintDialog extends BaseHintDialog {
    private View.OnClickListener listener;

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected CharSequence getTitleText() {
        return getString(R.string.bm_dialog_title);
    }

    @Override
    protected CharSequence getContentText() {
        return getString(R.string.bm_net_hint_content);
    }

    @Nullable
    @Override
    protected String getCancelText() {
        return getString(R.string.bm_dialog_cancel);
    }

    @Override
    protected String getConfirmText() {
        return getString(R.string.bm_net_hint_continue);
    }

    @Override
    protected void onConfirmClick(View v) {
        if (listener != null) {
            listener.onClick(v);
        } else {
            dismissAllowingStateLoss();
        }
    }
}
