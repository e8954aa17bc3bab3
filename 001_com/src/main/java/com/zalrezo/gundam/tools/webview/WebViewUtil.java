/*
 * Applies one shared set of WebView settings. JavaScript and DOM storage are on, zoom and scroll
 * bars are off, and pages are fitted to a wide viewport. A payment bridge object is exposed to
 * page scripts.
 */
package com.zalrezo.gundam.tools.webview;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zalrezo.gundam.utils.pay.VipPayJsCallAndroid;

public class WebViewUtil {

    public static void initDefaultWebViewSetting(Context context, WebView mWebView) {
        WebSettings webSettings = mWebView.getSettings();
        // Mixed-content mode exists only from API 21, hence the version check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(false);

        webSettings.setAppCacheEnabled(true);
        // LOAD_NO_CACHE makes normal page loads go to the network rather than the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        mWebView.setInitialScale(70);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // The context is cast to Activity, so callers must pass an Activity or get a
        // ClassCastException. Scripts reach the bridge as window.VipPayJsCallAndroid.
        mWebView.addJavascriptInterface(new VipPayJsCallAndroid((Activity) context), "VipPayJsCallAndroid");
    }

}
