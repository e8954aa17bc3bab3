package com.zalrezo.gundam.fengwo.ui.view.cloudhook.visualization;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.bean.respone.YGJOrderInfo;
import com.zalrezo.gundam.fengwo.event.CloudHookEvent;
import com.zalrezo.gundam.fengwoscript.bean.SZScriptInfo;

import de.greenrobot.event.EventBus;

/**
 * 远程画面上的脚本面板: 当前脚本(点击看详情 CloudVisualizationDetailsEvent), 运行状态与停止,
 * 反馈(CloudVisualizationFeedbackEvent), 关闭(CloudVisualizationScriptCloseEvent).
 * switchLayout(1) 显示运行中的布局, 2 显示脚本选择的布局.
 */
public class YDLCloudVisualizationControlScriptView extends LinearLayout {

    private final int type;
    private final long gameID;
    private final long orderID;
    private final boolean isBackVideo;
    private final YGJOrderInfo orderInfo;
    private SZScriptInfo szScriptInfo;

    private final TextView scriptTv;
    private final TextView stateTv;
    private final TextView stopTv;

    public YDLCloudVisualizationControlScriptView(Context context, int type, long gameID, long orderID, boolean isBackVideo, YGJOrderInfo orderInfo) {
        super(context);
        this.type = type;
        this.gameID = gameID;
        this.orderID = orderID;
        this.isBackVideo = isBackVideo;
        this.orderInfo = orderInfo;
        setOrientation(VERTICAL);
        setBackgroundColor(0xcc000000);
        scriptTv = newItem(context, R.string.ydl_vis_no_script);
        scriptTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (szScriptInfo != null) {
                    EventBus.getDefault().post(new CloudHookEvent.CloudVisualizationDetailsEvent(szScriptInfo));
                }
            }
        });
        stateTv = newItem(context, R.string.ydl_vis_script_stopped);
        stopTv = newItem(context, R.string.ydl_vis_stop_script);
        stopTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new CloudHookEvent.CloudVisualizationScriptStopEvent(2));
            }
        });
        newItem(context, R.string.ydl_vis_feedback).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new CloudHookEvent.CloudVisualizationFeedbackEvent());
            }
        });
        newItem(context, R.string.ydl_vis_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new CloudHookEvent.CloudVisualizationScriptCloseEvent());
            }
        });
        switchLayout(2);
    }

    private TextView newItem(Context context, int textId) {
        TextView tv = new TextView(context);
        tv.setText(textId);
        tv.setTextColor(Color.WHITE);
        tv.setPadding(24, 16, 24, 16);
        addView(tv);
        return tv;
    }

    /**
     * 订单的脚本(订单详情带的 ScriptInfo 不在 YGJOrderInfo 里, 只显示已设的脚本)
     */
    public void loadData() {
        setSzScriptInfo(szScriptInfo);
    }

    public void setSzScriptInfo(SZScriptInfo szScriptInfo) {
        this.szScriptInfo = szScriptInfo;
        if (szScriptInfo != null && szScriptInfo.ScriptName != null) {
            scriptTv.setText(szScriptInfo.ScriptName);
        } else {
            scriptTv.setText(R.string.ydl_vis_no_script);
        }
    }

    /**
     * @param scriptType 273 运行, 274 停止
     */
    public void updateState(int scriptType, SZScriptInfo szScriptInfo) {
        setSzScriptInfo(szScriptInfo);
        switchLayout(scriptType == 273 ? 1 : 2);
    }

    public void switchLayout(int layout) {
        boolean running = layout == 1;
        stateTv.setText(running ? R.string.ydl_vis_script_running : R.string.ydl_vis_script_stopped);
        stopTv.setVisibility(running ? VISIBLE : GONE);
    }
}
