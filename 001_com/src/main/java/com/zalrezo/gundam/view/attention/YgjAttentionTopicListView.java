package com.zalrezo.gundam.view.attention;

import android.content.Context;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.zalrezo.gundam.adapter.YgjAttentionAdapter;
import com.zalrezo.gundam.model.TopicInfo;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.wight.base.presenter.UserPageListPresenter;
import com.zalrezo.gundam.wight.base.presenter.inf.IHttpPresenter;
import com.zalrezo.gundam.wight.base.ui.DefaultListView;

/**
 * 悬浮窗我的关注: 关注的话题列表(话题关注列表), 建好即加载第1页
 */
public class YgjAttentionTopicListView extends DefaultListView {

    public YgjAttentionTopicListView(Context context) {
        super(context);
        firdata();
    }

    @Override
    public IHttpPresenter getIHttpPresenter() {
        return new UserPageListPresenter<TopicInfo>(this, HttpConstants.API_TOPICATTENTIONLIST, TopicInfo[].class);
    }

    @Override
    public BasicAdapter getListAdapter() {
        return new YgjAttentionAdapter(getContext(), null);
    }
}
