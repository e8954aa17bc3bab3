package com.zalrezo.gundam.fengwo.ui.view.cloudhook.visualization;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.event.CloudHookEvent;
import com.zalrezo.gundam.fengwo.ui.inf.IYDLCloudVisualizationScriptSetView;
import com.zalrezo.gundam.fengwoscript.bean.SZScriptInfo;

import de.greenrobot.event.EventBus;

/**
 * 远程画面上的脚本详情页: 返回(CloudVisualizationScriptSetBackEvent), 开始挂机(CloudVisualizationStartRunScriptEvent),
 * 停止脚本(CloudVisualizationScriptStopEvent, viewType 1)
 */
public class YDLCloudVisualizationScriptSetView extends LinearLayout implements IYDLCloudVisualizationScriptSetView {

    private final TextView nameTv;
    private final TextView startTv;
    private final TextView stopTv;
    private SZScriptInfo szScriptInfo;
    private String setting;
    private long orderID;

    public YDLCloudVisualizationScriptSetView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xcc000000);
        newItem(context, R.string.ydl_vis_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new CloudHookEvent.CloudVisualizationScriptSetBackEvent());
            }
        });
        nameTv = newItem(context, R.string.ydl_vis_no_script);
        startTv = newItem(context, R.string.ydl_vis_start_script);
        startTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new CloudHookEvent.CloudVisualizationStartRunScriptEvent());
            }
        });
        stopTv = newItem(context, R.string.ydl_vis_stop_script);
        stopTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new CloudHookEvent.CloudVisualizationScriptStopEvent(1));
            }
        });
        showStartScript();
    }

    private TextView newItem(Context context, int textId) {
        TextView tv = new TextView(context);
        tv.setText(textId);
        tv.setTextColor(Color.WHITE);
        tv.setPadding(24, 16, 24, 16);
        addView(tv);
        return tv;
    }

    public void setScriptInfo(SZScriptInfo szScriptInfo, String setting, long orderID) {
        this.szScriptInfo = szScriptInfo;
        this.setting = setting;
        this.orderID = orderID;
        if (szScriptInfo != null && szScriptInfo.ScriptName != null) {
            nameTv.setText(szScriptInfo.ScriptName);
        }
    }

    @Override
    public void showStartScript() {
        startTv.setVisibility(VISIBLE);
        stopTv.setVisibility(GONE);
    }

    @Override
    public void showStopScript() {
        startTv.setVisibility(GONE);
        stopTv.setVisibility(VISIBLE);
    }
}
