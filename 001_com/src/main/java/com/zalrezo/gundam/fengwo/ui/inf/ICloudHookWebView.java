package com.zalrezo.gundam.fengwo.ui.inf;

/**
 * 网页页面(云挂机、商城)的 view
 */
public interface ICloudHookWebView {

    void loadUrlByType();

    void showErrorView();

    void showLoadingView();

    void showResultView();

    void setWebViewUrl(String url);
}
