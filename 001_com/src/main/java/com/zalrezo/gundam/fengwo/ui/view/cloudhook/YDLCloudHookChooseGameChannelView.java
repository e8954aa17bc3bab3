/*
 * A pull-to-refresh list of game channels, built on DefaultRecyclerView, whose loading is handled
 * by YDLCloudHookChooseGameChannelPresenter. The presenter receives this view and can read the
 * caller's YDLChannelsRequestInfo through getRequestInfo. Item taps are forwarded to the presenter
 * by position. Creating the presenter also sets YDLManager.methodType to 2, which
 * YDLCloudOrderListView.addViewPagerChild later reads to choose its second page.
 */
package com.zalrezo.gundam.fengwo.ui.view.cloudhook;

import android.content.Context;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import com.zalrezo.gundam.core.com.cyjh.core.widget.recyclerview.adapter.CYJHRecyclerAdapter;
import com.zalrezo.gundam.fengwo.adapter.YDLCloudHookChooseGameChannelAdapter;
import com.zalrezo.gundam.fengwo.bean.request.YDLChannelsRequestInfo;
import com.zalrezo.gundam.fengwo.presenter.cloud.YDLCloudHookChooseGameChannelPresenter;
import com.zalrezo.gundam.fengwo.ui.inf.IYDLCloudHookChooseGameChannelView;
import com.zalrezo.gundam.manager.ydl.YDLManager;
import com.zalrezo.gundam.wight.base.presenter.inf.IHttpPresenter;
import com.zalrezo.gundam.wight.base.ui.DefaultRecyclerView;
import com.zalrezo.gundam.fengwoscript.ui.inf.IRecyclerLoadView;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.adapter.IAdapterHelp;

public class YDLCloudHookChooseGameChannelView extends DefaultRecyclerView implements IYDLCloudHookChooseGameChannelView {

    private YDLCloudHookChooseGameChannelPresenter mPresenter;

    private YDLChannelsRequestInfo mRequestInfo;
    /**
     * 构造
     *
     * @param context     上线文
     * @param requestInfo 列表请求需要的参数
     */
    public YDLCloudHookChooseGameChannelView(Context context, YDLChannelsRequestInfo requestInfo) {
        super(context);
        // Assigned before super.firdata(), so anything firdata reaches through getRequestInfo
        // already sees the request.
        this.mRequestInfo=requestInfo;
        super.firdata();
    }

    /**
     * The presenter is created here rather than in the constructor, and getIHttpPresenter returns
     * null until this method has run.
     */
    @Override
    public void initDataBeforView() {
        mPresenter  = new YDLCloudHookChooseGameChannelPresenter(this);
        YDLManager.getInstance().methodType=2;
    }

    @Override
    public IHttpPresenter getIHttpPresenter() {
        return mPresenter;
    }

    @Override
    public void initListener() {
        // Pull-to-refresh on the inherited mSrfly calls refreshLoad.
        mSrfly.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mP.refreshLoad();
            }
        });
    }

    @Override
    public IAdapterHelp getRecyclerViewAdapter() {
        // A new adapter is built on each call, and its item clicks pass only the position on to
        // the presenter.
        YDLCloudHookChooseGameChannelAdapter adapter=new YDLCloudHookChooseGameChannelAdapter(getContext());
        adapter.setOnItemClick(new CYJHRecyclerAdapter.IOnItemCilick() {
            @Override
            public void onItemClick(View view, int position) {
                mPresenter.onItemClick(position);
            }
        });
        return adapter;
    }

    @Override
    public YDLChannelsRequestInfo getRequestInfo() {
        return mRequestInfo;
    }

    @Override
    public IRecyclerLoadView getIRecyclerLoadView() {
        // Returning this compiles only because this class is itself an IRecyclerLoadView, so
        // load-state calls come back to this view.
        return this;
    }

    @Override
    public Context getCurrContext() {
        return getContext();
    }
}
