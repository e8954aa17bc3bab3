package com.zalrezo.gundam.fengwo.ui.widget;

import android.content.Context;
import android.view.View;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.zalrezo.gundam.adapter.TwitterAdapter;
import com.zalrezo.gundam.fengwo.ui.inf.YgjDissmissCallback;
import com.zalrezo.gundam.loadstate.view.LoadstatueViewFactory;
import com.zalrezo.gundam.model.TwitterInfo;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.wight.base.presenter.UserPageListPresenter;
import com.zalrezo.gundam.wight.base.presenter.inf.IHttpPresenter;
import com.zalrezo.gundam.wight.base.ui.DefaultListView;

/**
 * 悬浮窗我的脚本: 已发布的脚本列表(我的脚本信息)
 */
public class YgjMyPublicMakedView extends DefaultListView {

    protected YgjMyPublicMakedView(Context context) {
        super(context);
    }

    public static YgjMyPublicMakedView getInstance(Context context, YgjDissmissCallback callback) {
        return new YgjMyPublicMakedView(context);
    }

    @Override
    public IHttpPresenter getIHttpPresenter() {
        return new UserPageListPresenter<TwitterInfo>(this, HttpConstants.API_GET_MAKED_INFO, TwitterInfo[].class);
    }

    @Override
    public BasicAdapter getListAdapter() {
        return new TwitterAdapter(getContext(), null);
    }

    @Override
    protected View getEmptyView() {
        return LoadstatueViewFactory.getEmptyViewMyPublic(getContext(), mRefreshLayout, null);
    }
}
