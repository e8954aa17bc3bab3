package com.zalrezo.gundam.vip.presenter;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalrezo.gundam.tools.webview.WebViewUtil;
import com.zalrezo.gundam.vip.view.activity.LoginRegisterWebActivity;
import com.zalrezo.util.NetworkUtils;

/**
 * @功能说明 注册网页: 网页注册成功后调用 VipPayJsCallAndroid.registerSuccess
 */
public class LoginRegisterWebPresenter {

    private LoginRegisterWebActivity mView;

    public LoginRegisterWebPresenter(LoginRegisterWebActivity view) {
        mView = view;
    }

    public void initWebView(WebView webView, Activity activity) {
        WebViewUtil.initDefaultWebViewSetting(activity, webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                mView.onLoadFailed();
            }
        });
    }

    /**
     * 有网络时加载 url, 否则显示加载失败
     */
    public void isNetworkEnable(WebView webView, String url) {
        if (NetworkUtils.isNetworkAvailable(mView)) {
            webView.loadUrl(url);
            mView.onLoadSuccess();
        } else {
            mView.disconnectNetWork();
        }
    }
}
