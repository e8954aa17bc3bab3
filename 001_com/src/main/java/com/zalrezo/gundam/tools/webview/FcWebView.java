package com.zalrezo.gundam.tools.webview;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 页面内嵌网页
 */
public class FcWebView extends WebView {

    public FcWebView(Context context) {
        super(context);
    }

    /**
     * @param url     加载地址
     * @param title   标题
     * @param client  为空时使用默认WebViewClient
     */
    public void init(String url, String title, WebViewClient client) {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(client != null ? client : new WebViewClient());
        if (!TextUtils.isEmpty(url)) {
            loadUrl(url);
        }
    }
}
