package com.zalrezo.gundam.fengwo.presenter;

import android.content.Context;

import com.zalrezo.gundam.fengwo.ui.inf.IVipView;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.UserInfo;
import com.zalrezo.gundam.utils.IntentUtil;

/**
 * VIP专享页presenter
 */
public class VipPresenter {

    private IVipView iView;

    public VipPresenter(IVipView iView) {
        this.iView = iView;
    }

    public void setRecyclerAdapter() {
        iView.initRecyclerAdapter();
        iView.setVipSpecialFootView();
    }

    /**
     * VIP（或VIPType为2）显示续费，否则显示开通
     */
    public void setUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        if (LoginManager.getInstance().isLogin()
                && (userInfo.getIsVip() == 1 || userInfo.getVIPType() == 2)) {
            iView.setVipState(userInfo);
        } else {
            iView.setNoVipState(userInfo);
        }
        iView.setViewByVipType(userInfo);
    }

    /**
     * 开通/续费VIP：未登录先登录，已登录进入支付页
     */
    public void vipDeal() {
        Context context = iView.getMyContext();
        if (!LoginManager.getInstance().isLogin()) {
            IntentUtil.toLoginChangeActivity(context);
            return;
        }
        IntentUtil.toVipHomeResultPayActivity(context, iView.getVipBtnTxt());
    }

    public void register() {
        IntentUtil.toLoginRegisterActivity(iView.getMyContext(), 1);
    }

    public void login() {
        IntentUtil.toLoginPhoneActivity(iView.getMyContext(), 1);
    }
}
