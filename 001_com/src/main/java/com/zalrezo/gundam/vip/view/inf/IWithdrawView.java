package com.zalrezo.gundam.vip.view.inf;

import com.zalrezo.gundam.vip.bean.CashWithdrawalReadyInfo;

/**
 * 提现页面的view
 */
public interface IWithdrawView {

    void showLoadingView();

    void dismissLoadingView();

    void showError();

    void readyWithdrawSucceed(CashWithdrawalReadyInfo info);

    void readyWithdrawFail(String msg);

    void withdrawSucceed();

    void withdrawFail(String msg);
}
