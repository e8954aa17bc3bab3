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
 * 远程画面左上角的控制条: 关闭(CloudVisualizationControlViewEvent TYPE_BACK), 脚本(CloudVisualizationShowScriptEvent),
 * 脚本运行时显示"脚本运行中"
 */
public class YDLCloudVisualizationControlView1 extends LinearLayout {

    private final boolean isBackVideo;
    private final TextView runTv;

    public YDLCloudVisualizationControlView1(Context context, boolean isBackVideo) {
        super(context);
        this.isBackVideo = isBackVideo;
        setOrientation(HORIZONTAL);
        setBackgroundColor(0x99000000);
        TextView closeTv = newItem(context, R.string.ydl_vis_close);
        closeTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new CloudHookEvent.CloudVisualizationControlViewEvent(CloudHookEvent.CloudVisualizationControlViewEvent.TYPE_BACK));
            }
        });
        TextView scriptTv = newItem(context, R.string.ydl_vis_script);
        scriptTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new CloudHookEvent.CloudVisualizationShowScriptEvent());
            }
        });
        runTv = newItem(context, R.string.ydl_vis_script_running);
        runTv.setVisibility(GONE);
    }

    private TextView newItem(Context context, int textId) {
        TextView tv = new TextView(context);
        tv.setText(textId);
        tv.setTextColor(Color.WHITE);
        tv.setPadding(20, 12, 20, 12);
        addView(tv);
        return tv;
    }

    public void showControlRunView() {
        runTv.setVisibility(VISIBLE);
    }

    public void hideControlRunView() {
        runTv.setVisibility(GONE);
    }
}
