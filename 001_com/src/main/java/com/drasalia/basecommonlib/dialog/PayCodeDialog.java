package com.drasalia.basecommonlib.dialog;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * 扫码支付弹窗：显示支付链接，用户支付后点“已支付”，未支付点“未支付”；
 * 支付结果以服务端订单状态为准。
 */
public class PayCodeDialog extends BaseHintDialog {
    private String payUrl;
    private OnPayCodeListener listener;

    /**
     * 更新支付链接；弹窗已显示时立即刷新
     */
    public void refreshPayCode(String payUrl) {
        this.payUrl = payUrl;
        if (tvContent != null) {
            tvContent.setText(getContentText());
        }
    }

    public void setOnPayCodeListener(OnPayCodeListener listener) {
        this.listener = listener;
    }

    /**
     * The one-step form (cloud-phone purchase): only "已支付" is reported, with the paid link.
     */
    public void setOnPayCodeListener(OnPaidListener paidListener) {
        setOnPayCodeListener(new OnPayCodeListener() {
            @Override
            public void onPaid() {
                paidListener.onPaid(payUrl);
            }

            @Override
            public void onUnPaid() {
            }

            @Override
            public void closeDialog() {
            }
        });
    }

    public interface OnPaidListener {
        void onPaid(String payUrl);
    }

    @Override
    protected CharSequence getTitleText() {
        return "扫码支付";
    }

    @Override
    protected CharSequence getContentText() {
        return "请使用手机扫码或打开以下链接完成支付：\n" + (payUrl == null ? "" : payUrl);
    }

    @Nullable
    @Override
    protected String getCancelText() {
        return "未支付";
    }

    @Override
    protected String getConfirmText() {
        return "已支付";
    }

    @Override
    protected void onCancelClick(View v) {
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onUnPaid();
        }
    }

    @Override
    protected void onConfirmClick(View v) {
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onPaid();
        }
    }

    @Override
    public void onCancel(@androidx.annotation.NonNull android.content.DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.closeDialog();
        }
    }

    public interface OnPayCodeListener {
        void onPaid();

        void onUnPaid();

        void closeDialog();
    }
}
