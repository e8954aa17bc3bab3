package com.zalrezo.gundam.adapter;

import android.content.Context;

import com.zalrezo.gundam.model.TwitterInfo;
import com.zalrezo.gundam.tools.ad.AdOnClick;

import java.util.List;

/**
 * 某个用户的帖子列表: 条目与话题帖子列表相同
 */
public class TwitterAdapter extends TopicInfoAdapter {

    public TwitterAdapter(Context context, List<TwitterInfo> list) {
        super(context, list);
    }

    /**
     * 搜索结果列表用: listView 与 type 不影响条目
     */
    public TwitterAdapter(Context context, List<TwitterInfo> list, android.widget.ListView listView, int type) {
        super(context, list);
    }

    public void appendData(List<TwitterInfo> list) {
        getData().addAll(list);
    }

    @Override
    protected void onAdClick(TwitterInfo info) {
        AdOnClick.TwitterAdapterOnClick(mContext, info);
    }
}
