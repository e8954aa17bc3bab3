package com.lanberix.assistant.cloudphone.ui.activity;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.kongzue.baseframework.util.JumpParameter;
import com.lanberix.assistant.cloudphone.base.BaseActivity;

/**
 * 网页 (协议、支付页): extras "url" and "title".
 */
public class ProtocolWebViewActivity extends BaseActivity {
    private WebView webView;

    @Override
    public void initViews() {
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void setEvents() {
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
