package com.zalrezo.gundam.wxapi;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalrezo.gundam.tools.webview.WebViewUtil;

/**
 * @功能说明 放弃支付的挽留框: 网页(dialogUrl)中"继续支付"调用 VipPayJsCallAndroid.closeCancelPayDialog 关闭
 */
public class CancelPayDialog extends Dialog {

    private static CancelPayDialog mDialog;

    private CancelPayDialog(Activity activity, String url) {
        super(activity);
        WebView webView = new WebView(activity);
        WebViewUtil.initDefaultWebViewSetting(activity, webView);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(url);
    }

    public static void show(Activity activity, String url) {
        dismissDialog();
        mDialog = new CancelPayDialog(activity, url);
        mDialog.show();
    }

    public static void dismissDialog() {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = null;
        }
    }
}
