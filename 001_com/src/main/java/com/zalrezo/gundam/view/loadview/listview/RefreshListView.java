package com.zalrezo.gundam.view.loadview.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.zalrezo.gundam.core.com.cyjh.core.widget.load.inf.ILoadViewState;
import com.zalrezo.gundam.view.loadview.footview.FootView;

/**
 * 可上拉加载下一页的ListView: 停在最后一条时回调 onUpLoad; 底部视图显示加载状态, 加载失败时点击重试
 */
public class RefreshListView extends ListView implements ILoadViewState, AbsListView.OnScrollListener {

    public interface IListViewCallBack {
        void onUpLoad();
    }

    private IListViewCallBack mCallBack;
    private FootView mFootView;
    private boolean isLoading;
    private boolean isFailed;
    private boolean isNoMore;

    public RefreshListView(Context context) {
        super(context);
        setOnScrollListener(this);
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setIListViewCallBack(IListViewCallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * 加上底部的加载状态视图(只有一个)
     */
    public void addBaseFootView(FootView footView) {
        if (mFootView != null) {
            if (mFootView == footView) {
                return;
            }
            removeFooterView(mFootView);
        }
        mFootView = footView;
        mFootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFailed) {
                    upLoad();
                }
            }
        });
        addFooterView(mFootView, null, false);
    }

    /**
     * 去掉底部的加载状态视图
     */
    public void removeFooterView() {
        if (mFootView != null) {
            removeFooterView(mFootView);
            mFootView = null;
        }
    }

    private void upLoad() {
        if (mCallBack != null && !isLoading && !isNoMore) {
            onLoadStart();
            mCallBack.onUpLoad();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && getCount() > 0 && getLastVisiblePosition() >= getCount() - 1 && !isFailed) {
            upLoad();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onLoadStart() {
        isLoading = true;
        isFailed = false;
        if (mFootView != null) {
            mFootView.showLoading();
        }
    }

    @Override
    public void onLoadSuccess() {
        isLoading = false;
        isFailed = false;
        isNoMore = false;
        if (mFootView != null) {
            mFootView.showNormal();
        }
    }

    @Override
    public void onLoadEmpty() {
        isLoading = false;
        isFailed = false;
        isNoMore = true;
        if (mFootView != null) {
            mFootView.showNoMore();
        }
    }

    @Override
    public void onLoadFailed() {
        isLoading = false;
        isFailed = true;
        if (mFootView != null) {
            mFootView.showFailed();
        }
    }

    /**
     * 已是最后一页
     */
    @Override
    public void onLoadComplete() {
        onLoadEmpty();
    }
}
