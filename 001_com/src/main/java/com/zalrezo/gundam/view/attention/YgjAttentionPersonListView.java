package com.zalrezo.gundam.view.attention;

import android.content.Context;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.zalrezo.gundam.adapter.YgjAttentionPersonAdapter;
import com.zalrezo.gundam.model.YgjAttentionUserInfo;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.wight.base.presenter.UserPageListPresenter;
import com.zalrezo.gundam.wight.base.presenter.inf.IHttpPresenter;
import com.zalrezo.gundam.wight.base.ui.DefaultListView;

/**
 * 悬浮窗我的关注: 关注的人及其脚本(关注列表), 建好即加载第1页
 */
public class YgjAttentionPersonListView extends DefaultListView {

    public YgjAttentionPersonListView(Context context) {
        super(context);
        firdata();
    }

    @Override
    public IHttpPresenter getIHttpPresenter() {
        return new UserPageListPresenter<YgjAttentionUserInfo>(this, HttpConstants.API_GET_ATTENTION_LIST, YgjAttentionUserInfo[].class);
    }

    @Override
    public BasicAdapter getListAdapter() {
        return new YgjAttentionPersonAdapter(getContext(), null);
    }
}
