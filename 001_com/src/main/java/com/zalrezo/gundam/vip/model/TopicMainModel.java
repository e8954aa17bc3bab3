package com.zalrezo.gundam.vip.model;

import android.content.Context;

import com.zalrezo.gundam.model.TopicsInfo;
import com.zalrezo.gundam.tools.ad.AdOnClick;

/**
 * 打开广告指向的话题 (与热门活动的点击相同)
 */
public class TopicMainModel {

    public void changeTopicMainModel(Context context, TopicsInfo topicsInfo) {
        AdOnClick.HotActivityAdapterClick(context, topicsInfo);
    }
}
