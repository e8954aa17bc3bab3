package com.zalrezo.gundam.fengwo.ui.view.cloudhook.visualization;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.event.CloudHookEvent;

import de.greenrobot.event.EventBus;

/**
 * 远程画面上的反馈页: 返回时发 CloudVisualizationFeedbackCloseEvent
 */
public class YDLCloudVisualizationFeedbackView extends LinearLayout {

    public YDLCloudVisualizationFeedbackView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xcc000000);
        TextView backTv = new TextView(context);
        backTv.setText(R.string.ydl_vis_back);
        backTv.setTextColor(Color.WHITE);
        backTv.setPadding(24, 16, 24, 16);
        backTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new CloudHookEvent.CloudVisualizationFeedbackCloseEvent());
            }
        });
        addView(backTv);
        TextView tipsTv = new TextView(context);
        tipsTv.setText(R.string.ydl_vis_feedback_tips);
        tipsTv.setTextColor(Color.WHITE);
        tipsTv.setPadding(24, 16, 24, 16);
        addView(tipsTv);
    }
}
