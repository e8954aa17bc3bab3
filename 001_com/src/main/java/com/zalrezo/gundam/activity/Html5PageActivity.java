package com.zalrezo.gundam.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.js.JsCallAndroid;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.view.ActionBarFactory;

/**
 * @功能说明 网页(H5)页: extras url、title, 网页通过 JsCallAndroid 调用本地功能
 */
public class Html5PageActivity extends BaseLocalActionbarActivity {

    protected WebView mWebView;

    protected View mTitleBar;

    protected String url;

    protected String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wx_pay_entry_activity);
    }

    @Override
    public void initDataBeforView() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
    }

    @Override
    public void initActionBar() {
        mTitleBar = new ActionBarFactory().initActionbarForUnRight2(this, TextUtils.isEmpty(title) ? "" : title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initView() {
        mWebView = (WebView) findViewById(R.id.webView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                // 本地接口只留给打开的网页所在站点(url 的主机), 去别的站点交给系统浏览器
                String host = Uri.parse(link).getHost();
                if (host != null && host.equalsIgnoreCase(Uri.parse(url).getHost())) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        mWebView.addJavascriptInterface(createJsCallAndroid(), JsCallAndroid.JS_CALL_ANDROID);
    }

    /**
     * 注册到网页的 JsCallAndroid, flag 1 芳邻(专题)页, 2 福利页
     */
    protected JsCallAndroid createJsCallAndroid() {
        return new JsCallAndroid(this, 0);
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            exit();
        }
    }

    /**
     * 关闭网页
     */
    public void exit() {
        finish();
    }

    /**
     * 网页控制标题栏显示
     */
    public void setTitleBarShow(final boolean show) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTitleBar.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            mWebView.destroy();
        }
    }
}
