package com.zalrezo.gundam.vip.model;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.zalrezo.gundam.model.TopicsInfo;
import com.zalrezo.gundam.tools.ad.AdOnClick;

/**
 * 打开广告指向的话题 (与热门活动的点击相同). 悬浮窗的广告只有应用的 context: 打开的页面放进新的任务栈
 */
public class TopicMainModel {

    public void changeTopicMainModel(Context context, TopicsInfo topicsInfo) {
        AdOnClick.HotActivityAdapterClick(context instanceof Activity ? context : new ContextWrapper(context) {
            @Override
            public void startActivity(Intent intent) {
                super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }, topicsInfo);
    }
}
