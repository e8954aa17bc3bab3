package com.zalrezo.gundam.fengwo.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.js.JsCallAndroid;
import com.zalrezo.gundam.utils.http.HttpConstants;

/**
 * 火影代练（一键日常）页：WebView加载一键任务H5页面，显示加载中、失败、结果三种状态之一
 */
public class PowerLevelingView extends LinearLayout implements View.OnClickListener {

    /**
     * 进入代练页的来源，返回键据此决定去向（见GunDamMainActivity.onBackPressed），默认为空
     */
    public static String FromFlag = "";

    /**
     * 网页要求登录时记下的页面地址, 下次加载本页时打开它(只用一次)
     */
    public static String url;

    private WebView webView;
    private View loadingView;
    private View errorView;
    private boolean isLoadError;

    public PowerLevelingView(Context context) {
        super(context);
        initView();
    }

    public PowerLevelingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.fw_power_leveling_view, this);
        webView = (WebView) findViewById(R.id.fw_power_leveling_webview);
        loadingView = findViewById(R.id.fw_power_leveling_loading);
        errorView = findViewById(R.id.fw_power_leveling_error);
        findViewById(R.id.fw_power_leveling_back).setOnClickListener(this);
        errorView.setOnClickListener(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.addJavascriptInterface(new JsCallAndroid((Activity) getContext(), 0), JsCallAndroid.JS_CALL_ANDROID);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                isLoadError = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (isLoadError) {
                    showErrorView();
                } else {
                    showResultView();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                isLoadError = true;
                showErrorView();
            }
        });
    }

    /**
     * 加载代练页面（每次切换到本页都会重新加载）; 网页要求登录时记下了地址的, 打开该地址
     */
    public void loadWebUrl() {
        showLoadingView();
        if (TextUtils.isEmpty(url)) {
            webView.loadUrl(HttpConstants.HOOK_HOME_URL);
        } else {
            webView.loadUrl(url);
            url = null;
        }
    }

    private void showLoadingView() {
        loadingView.setVisibility(VISIBLE);
        errorView.setVisibility(GONE);
        webView.setVisibility(GONE);
    }

    private void showErrorView() {
        errorView.setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);
        webView.setVisibility(GONE);
    }

    private void showResultView() {
        webView.setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);
        errorView.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fw_power_leveling_back) {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        } else if (id == R.id.fw_power_leveling_error) {
            loadWebUrl();
        }
    }
}
