package com.drasalia.basecommonlib.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drasalia.basecommonlib.utils.ToastTools;

/**
 * 支付网页：非 http(s) 链接（支付应用的跳转）交给系统打开
 */
public class PayWebViewActivity extends CommonWebViewActivity {

    public static void startWebView(Context context, String url, String title) {
        start(context, PayWebViewActivity.class, url, title);
    }

    @Override
    protected WebViewClient createWebViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                String scheme = uri.getScheme();
                if ("http".equals(scheme) || "https".equals(scheme)) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception e) {
                    ToastTools.showToast("未安装对应的支付应用");
                }
                return true;
            }
        };
    }
}
