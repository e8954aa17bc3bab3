package com.zalrezo.gundam.wight.base.ui;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.adapter.IAdapterHelp;
import com.zalrezo.gundam.core.com.cyjh.core.widget.load.inf.ILoadViewState;
import com.zalrezo.gundam.view.loadview.listview.RefreshListView;
import com.zalrezo.gundam.view.loadview.swiperefresh.ReDefaultSwipeRefreshLayout;

/**
 * 下拉刷新、上拉加载下一页的列表View基类(ListView, 适配器为 BasicAdapter): 子类给出 presenter(getIHttpPresenter)
 * 和 adapter(getListAdapter); presenter 的 load 加载下一页, refreshLoad 加载第1页
 */
public abstract class DefaultListView extends DefaultLoadView {

    protected ReDefaultSwipeRefreshLayout mRefreshLayout;
    private BasicAdapter mAdapter;

    public DefaultListView(Context context) {
        super(context);
    }

    public abstract BasicAdapter getListAdapter();

    @Override
    public void initView() {
        mRefreshLayout = new ReDefaultSwipeRefreshLayout(getContext());
        addView(mRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mRefreshLayout.init();
    }

    @Override
    public void initListener() {
        mRefreshLayout.setUpAndDownRefresh(new RefreshListView.IListViewCallBack() {
            @Override
            public void onUpLoad() {
                mP.load();
            }
        }, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mP.refreshLoad();
            }
        });
    }

    @Override
    public IAdapterHelp getAdapter() {
        if (mAdapter == null) {
            mAdapter = getListAdapter();
            mRefreshLayout.setAdapter(mAdapter);
        }
        return mAdapter;
    }

    @Override
    public ILoadViewState getIILoadViewState() {
        return mRefreshLayout;
    }
}
