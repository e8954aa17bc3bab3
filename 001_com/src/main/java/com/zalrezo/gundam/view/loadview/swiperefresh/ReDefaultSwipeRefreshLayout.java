package com.zalrezo.gundam.view.loadview.swiperefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalrezo.gundam.core.com.cyjh.core.widget.load.inf.ILoadViewState;
import com.zalrezo.gundam.view.loadview.footview.FootView;
import com.zalrezo.gundam.view.loadview.listview.RefreshListView;

/**
 * 下拉刷新、上拉加载的列表: 内含一个 RefreshListView
 */
public class ReDefaultSwipeRefreshLayout extends SwipeRefreshLayout implements ILoadViewState {

    private RefreshListView mListView;

    public ReDefaultSwipeRefreshLayout(Context context) {
        super(context);
    }

    public ReDefaultSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 建好列表和底部的加载状态视图
     */
    public void init() {
        if (mListView == null) {
            mListView = new RefreshListView(getContext());
            addView(mListView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mListView.addBaseFootView(new FootView(getContext()));
        }
    }

    /**
     * @param callBack        上拉加载
     * @param refreshListener 下拉刷新
     */
    public void setUpAndDownRefresh(RefreshListView.IListViewCallBack callBack, OnRefreshListener refreshListener) {
        init();
        mListView.setIListViewCallBack(callBack);
        setOnRefreshListener(refreshListener);
    }

    public ListView getmListView() {
        init();
        return mListView;
    }

    public void setAdapter(ListAdapter adapter) {
        getmListView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getmListView().setOnItemClickListener(listener);
    }

    public void addHeaderView(View view) {
        getmListView().addHeaderView(view);
    }

    public void removeHeadView(View view) {
        getmListView().removeHeaderView(view);
    }

    /**
     * 滚动到第 index 条
     */
    public void smoothScrollToIndex(int index) {
        getmListView().smoothScrollToPosition(index);
    }

    @Override
    public void onLoadSuccess() {
        setRefreshing(false);
        mListView.onLoadSuccess();
    }

    @Override
    public void onLoadEmpty() {
        setRefreshing(false);
        mListView.onLoadEmpty();
    }

    @Override
    public void onLoadFailed() {
        setRefreshing(false);
        mListView.onLoadFailed();
    }

    @Override
    public void onLoadStart() {
        mListView.onLoadStart();
    }

    @Override
    public void onLoadComplete() {
        setRefreshing(false);
        mListView.onLoadComplete();
    }
}
