/*
 * Shows a web page in a WebView that has pull-to-refresh and a load-state helper.
 * initDataBeforView creates and registers the presenter and reads the "url" and "from" extras.
 * initView finds the views and lets the presenter configure the WebView. initData builds
 * HttpHelper and starts the first load. Retry clicks and ILoadData callbacks both go through
 * loadUrlByType to the presenter, which reports back through setWebViewUrl and the show*View
 * methods; those methods forward to HttpHelper.
 */
package com.zalrezo.gundam.mall.ui.activity;

import android.app.ActionBar;
import android.os.Build;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.ui.inf.ICloudHookWebView;
import com.zalrezo.gundam.fengwo.ui.widget.ObservableWebView;
import com.zalrezo.gundam.fengwoscript.ui.local.FwScriptLocalLoadHelper;
import com.zalrezo.gundam.fengwoscript.ui.local.LocalDefaultSwipeRefreshLayout;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.mall.presenter.MallPresenter;
import com.zalrezo.util.NetworkUtils;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.helper.HttpHelper;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.inf.ILoadData;

public class MallActivity extends BaseLocalActionbarActivity implements ICloudHookWebView, View.OnClickListener {

    private HttpHelper mHttpHelper;
    private String url;
    //来自哪里的入口
    private int from;
    private MallPresenter mPresenter;
    private ObservableWebView webView;
    private LocalDefaultSwipeRefreshLayout webViewRefreshLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall);
        try {
            // Below KitKat (API 19) the platform action bar is hidden. getActionBar can return
            // null, and the catch lets onCreate finish even if hide throws.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                ActionBar actionBar = getActionBar();
                actionBar.hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initDataBeforView() {
        // This must run before initView, because initView uses mPresenter.
        mPresenter = new MallPresenter(
                this, this);
        mPresenter.register();
        // url is null when the extra is missing, and from defaults to 0.
        url = getIntent().getStringExtra("url");
        from = getIntent().getIntExtra("from", 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the register call made in initDataBeforView.
        mPresenter.unregister();
    }

    @Override
    public void initActionBar() {

    }

    @Override
    public void initView() {
        webView = (ObservableWebView) findViewById(R.id.webView);
        webView.configure();
        webViewRefreshLayout = (LocalDefaultSwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        webViewRefreshLayout.setColorSchemeResources(R.color.swipe_refresh_color);
        // webView must be assigned first, so the presenter configures the view found above.
        mPresenter.setWebViewSetting(webView);
    }

    @Override
    public void loadUrlByType() {
        mPresenter.loadWebUrl(url);
    }

    @Override
    public void initData() {
        // Both the retry click from the local load helper and the ILoadData callback call
        // loadUrlByType, so a retry loads the same url stored from the intent.
        mHttpHelper = new HttpHelper(new FwScriptLocalLoadHelper(BaseApplication.getInstance(), webViewRefreshLayout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadUrlByType();
            }
        }), new ILoadData() {
            @Override
            public void loadData(int index) {
                loadUrlByType();
            }
        });
        // webViewRefreshLayout is passed to the helper above, so initView must have run before
        // this.
        mHttpHelper.firstdata();
    }

    @Override
    public void initListener() {
        webViewRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (webViewRefreshLayout != null && webView != null) {
                    // The spinner stops at once, and the WebView reloads its current page directly
                    // instead of going through loadUrlByType.
                    webViewRefreshLayout.setRefreshing(false);
                    webView.reload();
                }
            }
        });
        // 仅在页面滚动到顶部时允许下拉刷新
        webView.setOnScrollChangedCallback(new ObservableWebView.OnScrollChangedCallback() {
            @Override
            public void onScroll(int x, int y) {
                if (webViewRefreshLayout != null) {
                    // y is the vertical offset from the scroll callback. For example, y=0 enables
                    // the gesture, while y=120 disables it so a downward drag scrolls the page
                    // instead.
                    webViewRefreshLayout.setEnabled(y == 0);
                }
            }
        });
    }

    @Override
    public void showErrorView() {
        mHttpHelper.onLoadFailed();
    }

    @Override
    public void showLoadingView() {
        mHttpHelper.onLoadStart();
    }

    @Override
    public void showResultView() {
        mHttpHelper.onLoadSuccess();
    }

    @Override
    public void setWebViewUrl(String url) {
        // With no network, the page is not loaded and HttpHelper is told the load failed. The
        // retry click can then call loadUrlByType again.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            mHttpHelper.onLoadFailed();
        } else {
            webView.loadUrl(url);
        }
    }


    @Override
    public void onClick(View view) {
        view.getId();
    }
}
