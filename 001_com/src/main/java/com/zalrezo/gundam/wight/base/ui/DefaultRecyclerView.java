package com.zalrezo.gundam.wight.base.ui;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.adapter.IAdapterHelp;
import com.zalrezo.gundam.core.com.cyjh.core.widget.load.inf.ILoadViewState;
import com.zalrezo.gundam.core.com.cyjh.core.widget.recyclerview.LoadRecyclerView;
import com.zalrezo.gundam.fengwoscript.ui.local.LocalDefaultSwipeRefreshLayout;

/**
 * 下拉刷新的列表View基类(RecyclerView): 子类给出 presenter(getIHttpPresenter) 和 adapter(getRecyclerViewAdapter),
 * firdata() 开始首次加载, 加载状态由 HttpHelper 显示
 */
public abstract class DefaultRecyclerView extends DefaultLoadView {

    protected LocalDefaultSwipeRefreshLayout mSrfly;
    protected LoadRecyclerView mRecyclerView;
    private IAdapterHelp mAdapter;

    public DefaultRecyclerView(Context context) {
        super(context);
    }

    /**
     * 建 View 之前调用, 子类在这里建 presenter
     */
    public void initDataBeforView() {
    }

    public abstract IAdapterHelp getRecyclerViewAdapter();

    @Override
    public void initView() {
        initDataBeforView();
        LayoutInflater.from(getContext()).inflate(R.layout.view_default_recycler_layout, this);
        mSrfly = (LocalDefaultSwipeRefreshLayout) findViewById(R.id.swrf_ly);
        mRecyclerView = (LoadRecyclerView) findViewById(R.id.recycler_view_list);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mSrfly.setChildView(mRecyclerView);
    }

    @Override
    public void initListener() {
    }

    @Override
    public IAdapterHelp getAdapter() {
        if (mAdapter == null) {
            mAdapter = getRecyclerViewAdapter();
            mRecyclerView.setAdapter((RecyclerView.Adapter) mAdapter);
        }
        return mAdapter;
    }

    @Override
    public ILoadViewState getIILoadViewState() {
        return mSrfly;
    }
}
