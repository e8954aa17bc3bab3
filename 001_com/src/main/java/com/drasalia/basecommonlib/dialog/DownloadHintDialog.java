package com.drasalia.basecommonlib.dialog;

import android.view.View;

import androidx.annotation.Nullable;

import com.drasalia.basecommonlib.R;

/**
 * 下载提示：游戏脚本需要特定运行环境；确定按钮回调 setOnClickListener 的监听，由调用方关闭弹窗
 */
public class DownloadHintDialog extends BaseHintDialog {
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
        return "该游戏的脚本需要在ROOT或沙盒环境下运行，是否继续下载？";
    }

    @Nullable
    @Override
    protected String getCancelText() {
        return getString(R.string.bm_dialog_cancel);
    }

    @Override
    protected String getConfirmText() {
        return "继续下载";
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
