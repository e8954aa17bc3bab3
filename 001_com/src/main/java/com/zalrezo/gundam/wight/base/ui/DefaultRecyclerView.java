package com.zalrezo.gundam.wight.base.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.adapter.IAdapterHelp;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.helper.HttpHelper;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.inf.ILoadData;
import com.zalrezo.gundam.core.com.cyjh.core.widget.load.inf.ILoadViewState;
import com.zalrezo.gundam.core.com.cyjh.core.widget.recyclerview.LoadRecyclerView;
import com.zalrezo.gundam.fengwoscript.ui.inf.IRecyclerLoadView;
import com.zalrezo.gundam.fengwoscript.ui.local.LocalDefaultSwipeRefreshLayout;
import com.zalrezo.gundam.fengwoscript.ui.local.LocalLoadHelper;
import com.zalrezo.gundam.wight.base.presenter.inf.IHttpPresenter;

/**
 * 下拉刷新的列表View基类: 子类给出 presenter(getIHttpPresenter) 和 adapter(getRecyclerViewAdapter),
 * firdata() 开始首次加载, 加载状态由 HttpHelper 显示
 */
public abstract class DefaultRecyclerView extends BaseView implements IRecyclerLoadView {

    protected LocalDefaultSwipeRefreshLayout mSrfly;
    protected LoadRecyclerView mRecyclerView;
    protected IHttpPresenter mP;
    private IAdapterHelp mAdapter;
    private HttpHelper mHttpHelper;

    public DefaultRecyclerView(Context context) {
        super(context);
    }

    /**
     * 建 View 之前调用, 子类在这里建 presenter
     */
    public void initDataBeforView() {
    }

    public abstract IHttpPresenter getIHttpPresenter();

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
    public void initData() {
        mP = getIHttpPresenter();
        mHttpHelper = new HttpHelper(new LocalLoadHelper(getContext(), mSrfly, new OnClickListener() {
            @Override
            public void onClick(View v) {
                mHttpHelper.firstdata();
            }
        }), new ILoadData() {
            @Override
            public void loadData(int page) {
                mP.load();
            }
        });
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

    @Override
    public void firdata() {
        mHttpHelper.firstdata();
    }

    @Override
    public void onLoadStart() {
        mHttpHelper.onLoadStart();
    }

    @Override
    public void onLoadFailed() {
        mHttpHelper.onLoadFailed();
    }

    @Override
    public void onLoadEmpty() {
        mHttpHelper.onLoadEmpty();
    }

    @Override
    public void onLoadSuccess() {
        mHttpHelper.onLoadSuccess();
    }
}
