package com.zalrezo.gundam.view.search;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.model.TopicInfo;
import com.zalrezo.gundam.utils.IntentUtil;

/**
 * 搜索结果中的话题行(列表头): 点击打开话题详情
 */
public class SearchKeyTopicsView extends LinearLayout {

    public SearchKeyTopicsView(final Context context, final TopicInfo info, int position) {
        super(context);
        TextView nameTv = new TextView(context);
        nameTv.setText(info.getTopicName());
        addView(nameTv);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.toSearchForTopicResultActivity(context, info.getTopicID(), 0);
            }
        });
    }
}
