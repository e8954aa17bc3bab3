package com.drasalia.basecommonlib.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drasalia.basecommonlib.utils.AppUtils;
import com.drasalia.basecommonlib.utils.SPUtils;

/**
 * 新用户免费积分弹窗。已登录时告知积分已发放并记下本机已领取；未登录时引导登录领取。
 * 关闭时回调 {@link GiveAwayCloseListener}。
 */
public class GiveAwayIntegralDialog extends BaseHintDialog {
    private GiveAwayCloseListener closeListener;

    public void setGiveAwayCloseListener(GiveAwayCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    protected CharSequence getTitleText() {
        return "免费好礼";
    }

    @Override
    protected CharSequence getContentText() {
        return SPUtils.isLogin() ? "新用户赠送的积分已发放到您的账户，可用于兑换会员" : "新用户专享：登录即可免费领取积分，积分可兑换会员";
    }

    @Nullable
    @Override
    protected String getCancelText() {
        return SPUtils.isLogin() ? null : "稍后再说";
    }

    @Override
    protected String getConfirmText() {
        return SPUtils.isLogin() ? "我知道了" : "立即登录";
    }

    @Override
    protected void onConfirmClick(View v) {
        if (SPUtils.isLogin()) {
            AppUtils.saveExistenceRecord();
        } else {
            ARouter.getInstance().build("/user/LoginActivity").navigation();
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    public interface GiveAwayCloseListener {
        void onClose();
    }
}
