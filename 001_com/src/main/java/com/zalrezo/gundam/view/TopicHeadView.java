package com.zalrezo.gundam.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.model.TopicInfo;

/**
 * 话题详情的头部: 话题名和脚本数
 */
public class TopicHeadView extends LinearLayout {

    private TextView mNameTv;
    private TextView mCountTv;

    public TopicHeadView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setPadding(24, 24, 24, 24);
        mNameTv = new TextView(context);
        mNameTv.setId(R.id.topic_head_name_tv);
        mCountTv = new TextView(context);
        addView(mNameTv);
        addView(mCountTv);
    }

    public void setInfo(TopicInfo info) {
        mNameTv.setText(info.getTopicName());
        mCountTv.setText(getContext().getString(R.string.fw_topic_script_count, info.getScriptCount()));
    }
}
