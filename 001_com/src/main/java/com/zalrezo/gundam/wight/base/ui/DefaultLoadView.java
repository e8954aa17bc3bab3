package com.zalrezo.gundam.wight.base.ui;

import android.content.Context;
import android.view.View;

import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.helper.HttpHelper;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.inf.ILoadData;
import com.zalrezo.gundam.fengwoscript.ui.inf.IRecyclerLoadView;
import com.zalrezo.gundam.fengwoscript.ui.local.LocalLoadHelper;
import com.zalrezo.gundam.wight.base.presenter.inf.IHttpPresenter;

/**
 * 列表View基类: 子类给出下拉刷新的列表(getIILoadViewState, 也是加载状态切换的内容视图)、adapter 和 presenter(getIHttpPresenter),
 * firdata() 加载第1页, 加载状态由 HttpHelper 显示
 */
public abstract class DefaultLoadView extends BaseView implements IRecyclerLoadView {

    protected IHttpPresenter mP;
    private HttpHelper mHttpHelper;

    public DefaultLoadView(Context context) {
        super(context);
    }

    public abstract IHttpPresenter getIHttpPresenter();

    /**
     * 空视图, null 时用默认的
     */
    protected View getEmptyView() {
        return null;
    }

    @Override
    public void initData() {
        mP = getIHttpPresenter();
        mHttpHelper = new HttpHelper(new LocalLoadHelper(getContext(), (View) getIILoadViewState(), null, getEmptyView(), null, new OnClickListener() {
            @Override
            public void onClick(View v) {
                mHttpHelper.firstdata();
            }
        }), new ILoadData() {
            @Override
            public void loadData(int page) {
                mP.refreshLoad();
            }
        });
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
