package com.zalrezo.gundam.fengwo.ui.inf;

/**
 * 挂机列表网页
 */
public interface IHookListView {
    void showInfo();

    void showErrorView();

    void showLoadingView();

    void showResultView();

    void setWebViewUrl(String url);
}
