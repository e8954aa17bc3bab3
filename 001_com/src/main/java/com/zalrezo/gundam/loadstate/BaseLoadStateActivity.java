package com.zalrezo.gundam.loadstate;

import android.os.Bundle;
import android.view.View;

import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.inf.ILazyLoad;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.inf.ILoadState;
import com.zalrezo.gundam.loadstate.view.LoadstatueViewFactory;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;

/**
 * 带加载状态(加载中、空、失败、内容)的页面: 自己是请求的回调和解析者; setContentView 后取得内容视图,
 * firstdata 显示加载中并请求第1页, 失败页点击后重新请求
 */
public abstract class BaseLoadStateActivity extends BaseLocalActionbarActivity
        implements ILoadState, ILazyLoad, IUIDataListener, IAnalysisJson {

    protected ActivityHttpHelper mActivityHttpHelper;
    protected View mContentView;

    private View mLoadingView;
    private View mLoadFailedView;
    private View mEmptyView;
    private boolean isInit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivityHttpHelper = new ActivityHttpHelper(this, this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initA() {
        super.initA();
        mContentView = getContentView();
    }

    @Override
    public void initStateViews() {
        if (!isInit) {
            isInit = true;
            mLoadingView = getLoadingView();
            mLoadFailedView = getLoadFailedView();
            mEmptyView = getEmptyView();
        }
    }

    @Override
    public View getLoadingView() {
        return LoadstatueViewFactory.getLoadLoadingViewNew(this, mContentView);
    }

    @Override
    public View getLoadFailedView() {
        return LoadstatueViewFactory.getLoadFailedViewNew(this, mContentView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firstdata();
            }
        });
    }

    @Override
    public View getEmptyView() {
        return LoadstatueViewFactory.getLoadEmptyViewNew(this, mContentView, null);
    }

    @Override
    public boolean firstdata() {
        onLoadStart();
        loadData();
        return true;
    }

    @Override
    public void loadData() {
        loadData(1);
    }

    private void show(View shown) {
        for (View v : new View[]{mContentView, mLoadingView, mLoadFailedView, mEmptyView}) {
            if (v != null) {
                v.setVisibility(v == shown ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void onLoadStart() {
        initStateViews();
        show(mLoadingView);
    }

    @Override
    public void onLoadFailed() {
        initStateViews();
        show(mLoadFailedView);
    }

    @Override
    public void onLoadEmpty() {
        initStateViews();
        show(mEmptyView);
    }

    @Override
    public void onLoadSuccess() {
        initStateViews();
        invalidateViews();
        show(mContentView);
    }

    /**
     * 显示内容前刷新内容视图, 默认不需要
     */
    @Override
    public void invalidateViews() {
    }

    /**
     * 无网络时的回调(网页页面)
     */
    public void disconnectNetWork() {
    }

    @Override
    protected void onDestroy() {
        mActivityHttpHelper.stopRequest(this);
        super.onDestroy();
    }
}
