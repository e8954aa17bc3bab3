package com.zalrezo.gundam.fengwo.presenter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalrezo.gundam.fengwo.ui.inf.IHookListView;
import com.zalrezo.gundam.js.JsCallAndroid;

/**
 * 挂机列表网页的Presenter: 加载中、失败和显示网页; 网页通过 JsCallAndroid 调用本地功能
 */
public class HookListPresenter {

    private IHookListView mView;
    private boolean isError;

    public HookListPresenter(IHookListView view) {
        this.mView = view;
    }

    public void setWebViewSetting(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.addJavascriptInterface(new JsCallAndroid((Activity) webView.getContext(), 0), JsCallAndroid.JS_CALL_ANDROID);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                isError = false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                isError = true;
                mView.showErrorView();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!isError) {
                    mView.showResultView();
                }
            }
        });
    }

    public void loadWebUrl(String url) {
        mView.showLoadingView();
        mView.setWebViewUrl(url);
    }
}
