package com.zalrezo.gundam.fengwo.ui.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.bean.LevelingGameInfo;

/**
 * 话题详情头部: 正在挂机的游戏
 */
public class TopicLevelingView extends LinearLayout {

    private TextView mNameTv;

    public TopicLevelingView(Context context, LevelingGameInfo info) {
        super(context);
        setPadding(24, 16, 24, 16);
        mNameTv = new TextView(context);
        addView(mNameTv);
        setData(info);
    }

    public void setData(LevelingGameInfo info) {
        mNameTv.setText(getContext().getString(R.string.fw_topic_leveling, info.AutoPlayGameName));
    }
}
