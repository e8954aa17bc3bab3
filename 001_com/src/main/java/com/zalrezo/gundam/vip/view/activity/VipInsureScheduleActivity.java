/*
 * Shows the VIP insurance progress page in a WebView, with a loading panel and an error panel that
 * replace it while a page loads or after a failure. initView wires the error panel's retry text,
 * applies the WebView settings and makes the first request. webViewLoadUrl builds the URL from the
 * common request parameters plus the logged-in user id. The WebViewClient callbacks share the
 * isError flag: onPageStarted clears it and shows loading, onReceivedError sets it and shows the
 * error panel, and onPageFinished reveals the page only while the flag is still false.
 */
package com.zalrezo.gundam.vip.view.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.request.BaseRequestInfo;
import com.zalrezo.gundam.utils.pay.ZfbPay;
import com.zalrezo.gundam.view.ActionBarFactory;

public class VipInsureScheduleActivity extends BaseLocalActionbarActivity {

    private WebView webView;
    private RelativeLayout relativeErrorView;
    private RelativeLayout relativeLoadingView;
    private TextView textTitle;
    private ImageView backBtn;

    /**
     * Set by onReceivedError and cleared by each onPageStarted; onPageFinished reads it because
     * that callback also fires after a failed load.
     */
    private boolean isError;
    private boolean isFirstStart = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vip_insure_schedule);
    }

    @Override
    public void initActionBar() {
        ActionBarFactory actionBarFactory = new ActionBarFactory();
        actionBarFactory.initActionbarForUnRight(VipInsureScheduleActivity.this, getString(R.string.vip_j), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action bar click scrolls the page back to the top 100 ms later, and only
                // when the WebView exists.
                if (webView != null)
                    webView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            webView.scrollTo(0, 0);
                        }
                    }, 100);
            }
        });

    }

    @Override
    public void initView() {
        relativeLoadingView = (RelativeLayout) findViewById(R.id.relativeLoadingView);
        relativeErrorView = (RelativeLayout) findViewById(R.id.relativeErrorView);
        webView = (WebView) findViewById(R.id.webView);
        // The retry text repeats the same request; the next onPageStarted then swaps the error
        // panel back to the loading panel.
        relativeErrorView.findViewById(R.id.load_error_click_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webViewLoadUrl();
            }
        });
        // Settings and the client are applied before the first loadUrl, so the first page also
        // drives the panel switching.
        setWebSettings();
        webViewLoadUrl();
    }

    @Override
    public void initData() {

    }

    /**
     * 加载保险进度页面
     */
    private void webViewLoadUrl() {
        BaseRequestInfo info = new BaseRequestInfo();
        String url = null;
        try {
            // The query string is whatever BaseRequestInfo.toPrames returns, followed by UserID
            // from LoginManager.
            url = "http://app.example/VipInsureSchedule/?" + info.toPrames() + "&UserID=" + LoginManager.getInstance().getUid();
        } catch (Exception e) {
            e.printStackTrace();
        }
        webView.loadUrl(url);
    }

    @Override
    public void initListener() {

    }

    /**
     * 设置WebView
     */
    private void setWebSettings() {
        WebSettings webSettings = webView.getSettings();
        //允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置是否可以执行Js
        webSettings.setJavaScriptEnabled(true);
        // 不显示内置缩放控件
        webSettings.setBuiltInZoomControls(false);
        //是否适合Html的窗口大小
        webSettings.setLoadWithOverviewMode(true);
        // 支持viewport
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(false);  // 不支持缩放
        //设置web视图缓存
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // The app cache limit is 1024 × 10 = 10240 bytes.
        webSettings.setAppCacheMaxSize(1024 * 10);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // 初始缩放比例为70%
        webView.setInitialScale(70);
        webView.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
        webView.setVerticalScrollBarEnabled(false);//垂直不显示滚动条
        webView.setScrollBarStyle(0);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.i(ZfbPay.class.getSimpleName(), "onPageStarted--url:" + url);
                // Reset on every start so an error from an earlier load cannot keep a later
                // successful page hidden.
                isError = false;
                relativeLoadingView.setVisibility(View.VISIBLE);
                relativeErrorView.setVisibility(View.GONE);
                webView.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.i(ZfbPay.class.getSimpleName(), "onPageFinished--url:" + url);
                // After a failed load this check leaves the error panel in place instead of
                // revealing the broken page.
                if (!isError) {
                    webView.setVisibility(View.VISIBLE);
                    relativeLoadingView.setVisibility(View.GONE);
                    relativeErrorView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                super.onFormResubmission(view, dontResend, resend);
                Log.i(ZfbPay.class.getSimpleName(), "onFormResubmission--url");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.i(ZfbPay.class.getSimpleName(), "onReceivedError--url");
                // Setting the flag here is what stops the onPageFinished that follows from showing
                // the page.
                isError = true;
                relativeErrorView.setVisibility(View.VISIBLE);
                relativeLoadingView.setVisibility(View.GONE);
                webView.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts any load with a certificate error; this callback changes
                // neither the panels nor isError.
                handler.cancel();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (webView != null) {
            // Stops any request still in flight as the screen closes.
            webView.stopLoading();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Releases the WebView once the activity is destroyed; nothing uses webView after
            // this.
            webView.destroy();
        }
    }
}
