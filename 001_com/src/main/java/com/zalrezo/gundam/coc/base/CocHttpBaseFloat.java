package com.zalrezo.gundam.coc.base;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.inf.ILazyLoad;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.inf.ILoadState;

/**
 * 数据请求基本类
 */
abstract public class CocHttpBaseFloat extends CocBaseFloat implements ILoadState, ILazyLoad, IUIDataListener, IAnalysisJson {

    /**
     * 数据请求类
     */
    protected ActivityHttpHelper mActivityHttpHelper;
    /**
     * 加载成功View
     */
    protected View mContentView;
    /**
     * 加载中View
     */
    private View mLoadingView;
    /**
     * 数据为空View
     */
    private View mEmptyView;
    /**
     * 加载失败View
     */
    private View mLoadFailedView;
    /**
     * 当前是否处于数据加载状态
     */
    private boolean isLoad = true;
    private boolean isInit = false;

    public CocHttpBaseFloat(Context context) {
        super(context);
    }

    @Override
    public void initData() {
        initStateViews();
    }

    @Override
    public void initStateViews() {
        if (!isInit) {
            mContentView = getContentView();
            mLoadingView = getLoadingView();
            mLoadFailedView = getLoadFailedView();
            mEmptyView = getEmptyView();
            isInit = true;
        }
    }

    @Override
    public void invalidateViews() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onLoadStart() {
        mHandler.sendEmptyMessage(0);
    }

    @Override
    public void onLoadFailed() {
        mHandler.sendEmptyMessage(2);
        isLoad = true;
    }

    @Override
    public void onLoadEmpty() {
        mHandler.sendEmptyMessage(1);
        isLoad = true;
    }

    @Override
    public void onLoadSuccess() {
        mHandler.sendEmptyMessage(3);
        isLoad = false;
    }

    @Override
    public boolean firstdata() {
        if (isLoad) {
            onLoadStart();
            mActivityHttpHelper = new ActivityHttpHelper(this, this);
            loadData(1);
            return true;
        }
        return false;
    }

    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    mLoadingView.setVisibility(View.VISIBLE);
                    mLoadFailedView.setVisibility(View.GONE);
                    mContentView.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.GONE);
                    break;
                case 1:
                    mLoadingView.setVisibility(View.GONE);
                    mLoadFailedView.setVisibility(View.GONE);
                    mContentView.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mLoadingView.setVisibility(View.GONE);
                    mLoadFailedView.setVisibility(View.VISIBLE);
                    mContentView.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.GONE);
                    break;
                case 3:
                    mLoadingView.setVisibility(View.GONE);
                    mLoadFailedView.setVisibility(View.GONE);
                    mContentView.setVisibility(View.VISIBLE);
                    mEmptyView.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }

        ;
    };
}
