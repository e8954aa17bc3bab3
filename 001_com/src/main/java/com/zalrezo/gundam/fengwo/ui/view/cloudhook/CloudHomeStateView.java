package com.zalrezo.gundam.fengwo.ui.view.cloudhook;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.fengwo.bean.Notices;
import com.zalrezo.gundam.fengwo.bean.respone.HookLogInfo;

import java.util.List;

/**
 * 云挂机首页的"挂机进度"页: 订单的挂机记录
 */
public class CloudHomeStateView extends LinearLayout {

    private Notices mNotices;

    public CloudHomeStateView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setHookLogs(List<HookLogInfo> logInfos) {
        removeAllViews();
        for (HookLogInfo info : logInfos) {
            TextView logTv = new TextView(getContext());
            logTv.setText(info.LogContent);
            addView(logTv);
        }
    }

    public void setNoticeMsgNum(Notices notice) {
        this.mNotices = notice;
    }
}
