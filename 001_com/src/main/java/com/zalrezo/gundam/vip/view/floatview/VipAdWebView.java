package com.zalrezo.gundam.vip.view.floatview;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 在浮层中打开广告网页
 */
public class VipAdWebView extends VipBaseFloatView {

    private final String mUrl;

    public VipAdWebView(Context context, String url) {
        super(context);
        mUrl = url;
    }

    @Override
    protected void setView() {
        WebView webView = new WebView(getContext());
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(mUrl);
        setContentView(webView);
    }
}
