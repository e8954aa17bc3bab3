package com.zalrezo.gundam.mall.presenter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalrezo.gundam.fengwo.ui.inf.ICloudHookWebView;
import com.zalrezo.gundam.mall.event.MallEvent;
import com.zalrezo.gundam.mall.js.MallJsCallAndroid;
import com.zalrezo.gundam.tools.webview.WebViewUtil;

import de.greenrobot.event.EventBus;

/**
 * 商城网页: 设置 WebView(MallJsCallAndroid), 加载地址, 购买成功后刷新
 */
public class MallPresenter {

    private Activity mActivity;

    private ICloudHookWebView mView;

    private boolean isError;

    public MallPresenter(Activity activity, ICloudHookWebView view) {
        mActivity = activity;
        mView = view;
    }

    public void register() {
        EventBus.getDefault().register(this);
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    public void setWebViewSetting(WebView webView) {
        WebViewUtil.initDefaultWebViewSetting(mActivity, webView);
        webView.addJavascriptInterface(new MallJsCallAndroid(mActivity, mActivity.getIntent().getIntExtra("from", 0)),
                MallJsCallAndroid.JS_CALL_ANDROID);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                isError = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!isError) {
                    mView.showResultView();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                isError = true;
                mView.showErrorView();
            }
        });
    }

    public void loadWebUrl(String url) {
        mView.showLoadingView();
        mView.setWebViewUrl(url);
    }

    /**
     * 购买成功, 刷新商城
     */
    public void onEventMainThread(MallEvent.BuySuccess event) {
        mView.loadUrlByType();
    }
}
