package com.zalrezo.gundam.vip.view.inf;

/**
 * 绑定支付宝页面的view
 */
public interface IBindAccountView {

    void showLoadingView();

    void dismissLoadingView();

    void bindSucceed();

    void bindFail(String msg);
}
