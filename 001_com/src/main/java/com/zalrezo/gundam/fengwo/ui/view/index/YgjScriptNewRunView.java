package com.zalrezo.gundam.fengwo.ui.view.index;

import android.content.Context;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.zalrezo.gundam.activity.ScriptNewRunActivity;
import com.zalrezo.gundam.adapter.CollectListAdapter;
import com.zalrezo.gundam.fengwo.ui.inf.YgjDissmissCallback;
import com.zalrezo.gundam.model.TwitterInfo;
import com.zalrezo.gundam.wight.base.presenter.UserPageListPresenter;
import com.zalrezo.gundam.wight.base.presenter.inf.IHttpPresenter;
import com.zalrezo.gundam.wight.base.ui.DefaultListView;

/**
 * 悬浮窗我的脚本: 最近运行的脚本列表(与最近运行页同一请求和条目)
 */
public class YgjScriptNewRunView extends DefaultListView {

    public YgjScriptNewRunView(Context context, YgjDissmissCallback callback) {
        super(context);
    }

    @Override
    public IHttpPresenter getIHttpPresenter() {
        return new UserPageListPresenter<TwitterInfo>(this, ScriptNewRunActivity.NEW_RUN_URL, TwitterInfo[].class);
    }

    @Override
    public BasicAdapter getListAdapter() {
        return new CollectListAdapter(getContext());
    }
}
