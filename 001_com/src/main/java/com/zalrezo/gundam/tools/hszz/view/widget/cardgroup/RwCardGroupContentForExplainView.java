/*
 * Shows a deck's usage description as HTML inside a WebView wrapped in the local load-state
 * container. The view does not fetch anything itself: loadData asks the parent presenter to
 * refresh, and the result comes back through setOutsideData. That method renders the UseDesc field
 * or switches to the empty state. initView must run before setOutsideData, because it is what
 * creates mWebView.
 */
package com.zalrezo.gundam.tools.hszz.view.widget.cardgroup;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.tools.hszz.bean.RwCategoryResopneInfo;
import com.zalrezo.gundam.tools.hszz.presenter.RwCardGroupContentPresenter;
import com.zalrezo.gundam.tools.hszz.view.LocalLoadstateRelative;
import com.zalrezo.gundam.tools.hszz.view.inf.IOutside;
import com.zalrezo.util.ToastUtil;

/**
 * used for ：卡组说明
 *
 */
public class RwCardGroupContentForExplainView extends
        LocalLoadstateRelative implements IOutside {
    private RwCardGroupContentPresenter mParentMp;
    private WebView mWebView;

    public RwCardGroupContentForExplainView(Context context,
                                            RwCardGroupContentPresenter parentMp) {
        super(context);
        mParentMp = parentMp;
    }

    @Override
    public void initView() {
        LayoutInflater.from(getContext()).inflate(
                R.layout.rw_card_group_webview, this);
        mWebView = (WebView) findViewById(R.id.card_group_wb);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Setting the colour to 0 and the background alpha to 0 makes the WebView transparent, so
        // the container's background shows through behind the HTML.
        mWebView.setBackgroundColor(0);
        mWebView.getBackground().setAlpha(0);
        // Links tapped inside the description load in this same WebView; returning true tells the
        // WebView the URL has been handled.
        mWebView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * used for :实现mp加载数据
     */
    public void loadData() {
        // The refresh goes through the parent presenter only when isLoad() returns true; otherwise
        // this call does nothing.
        if (isLoad()) {
            Log.i("FFF", "eXPLAIN");
            mParentMp.RefreshData();
        }
    }

    @Override
    public void loadData(int currentPage) {

    }

    @Override
    public View getContentView() {
        return mWebView;
    }

    @Override
    public void setOutsideData(Object data) {
        try {
            // The cast is unchecked, so data of any other type throws here and ends in the catch
            // below, which shows the empty state.
            ResultWrapper<RwCategoryResopneInfo> resultWrapper = (ResultWrapper<RwCategoryResopneInfo>) data;
            // 如果成功
            if (resultWrapper.getCode() == 1) {

            } else {
                // 如果失败
                ToastUtil.showToast(
                        BaseApplication.getInstance(),
                        resultWrapper.getMsg());
            }
            // This is reached even after a failure code has shown its toast. If getData() returns
            // null, reading UseDesc throws and the catch shows the empty state.
            String desc = resultWrapper.getData().UseDesc;
            if (desc != null && !desc.equals("")) {
                // The base URL is null and the text is read as UTF-8 HTML, matching the default
                // encoding set in initView.
                mWebView.loadDataWithBaseURL(null, desc, "text/html", "UTF-8",
                        null);
                onLoadSuccess();
            } else {
                onLoadEmpty();
            }
        } catch (Exception e) {
            e.printStackTrace();
            onLoadEmpty();
        }
    }
}
