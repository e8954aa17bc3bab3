package com.zalrezo.gundam.view.attention;

import android.content.Context;

import com.zalrezo.gundam.core.com.beltato.core.basecontent.adapter.IAdapterHelp;
import com.zalrezo.gundam.wight.base.presenter.inf.IHttpPresenter;
import com.zalrezo.gundam.wight.base.ui.DefaultRecyclerView;

/**
 * 悬浮窗个人页: 关注的专题列表 (其数据接口不在本工程中, 加载后显示空状态)
 */
public class YgjAttentionTopicListView extends DefaultRecyclerView {

    public YgjAttentionTopicListView(Context context) {
        super(context);
    }

    @Override
    public IHttpPresenter getIHttpPresenter() {
        return new IHttpPresenter() {
            @Override
            public void load() {
                onLoadEmpty();
            }

            @Override
            public void refreshLoad() {
                onLoadEmpty();
            }
        };
    }

    @Override
    public IAdapterHelp getRecyclerViewAdapter() {
        return null;
    }
}
