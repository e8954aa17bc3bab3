package com.zalrezo.gundam.fengwo.ui.view.cloudhook;

import android.content.Context;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalrezo.gundam.core.com.beltato.core.basecontent.adapter.IAdapterHelp;
import com.zalrezo.gundam.core.com.cyjh.core.widget.recyclerview.adapter.CYJHRecyclerAdapter;
import com.zalrezo.gundam.fengwo.adapter.YDLCloudWhereasMethodAdapter;
import com.zalrezo.gundam.fengwo.bean.request.YDLHookModeRequestInfo;
import com.zalrezo.gundam.fengwo.presenter.cloud.YDLCloudWhereasMethodPresenter;
import com.zalrezo.gundam.fengwo.ui.inf.IYDLCloudWhereasMethodView;
import com.zalrezo.gundam.fengwoscript.ui.inf.IRecyclerLoadView;
import com.zalrezo.gundam.wight.base.presenter.inf.IHttpPresenter;
import com.zalrezo.gundam.wight.base.ui.DefaultRecyclerView;

/**
 * 代练方式列表(极速版/会员), 点击一项交给 presenter
 */
public class YDLCloudWhereasMethodView extends DefaultRecyclerView implements IYDLCloudWhereasMethodView {

    private YDLCloudWhereasMethodPresenter mPresenter;
    private YDLHookModeRequestInfo mRequestInfo;
    private int mFrom;

    public YDLCloudWhereasMethodView(Context context, YDLHookModeRequestInfo requestInfo, int from) {
        super(context);
        this.mRequestInfo = requestInfo;
        this.mFrom = from;
        super.firdata();
    }

    @Override
    public void initDataBeforView() {
        mPresenter = new YDLCloudWhereasMethodPresenter(this);
    }

    @Override
    public IHttpPresenter getIHttpPresenter() {
        return mPresenter;
    }

    @Override
    public void initListener() {
        mSrfly.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mP.refreshLoad();
            }
        });
    }

    @Override
    public IAdapterHelp getRecyclerViewAdapter() {
        YDLCloudWhereasMethodAdapter adapter = new YDLCloudWhereasMethodAdapter(getContext());
        adapter.setOnItemClick(new CYJHRecyclerAdapter.IOnItemCilick() {
            @Override
            public void onItemClick(View view, int position) {
                mPresenter.onItemClick(position, mFrom);
            }
        });
        return adapter;
    }

    @Override
    public IRecyclerLoadView getIRecyclerLoadView() {
        return this;
    }

    @Override
    public YDLHookModeRequestInfo getRequestInfo() {
        return mRequestInfo;
    }

    @Override
    public Context getCurrContext() {
        return getContext();
    }
}
