package com.zalrezo.gundam.fwin.ui.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.fengwoscript.bean.SZScriptInfo;

/**
 * 悬浮窗脚本详情
 */
public class FtScriptInfoView extends LinearLayout {
    private final SZScriptInfo mInfo;

    public FtScriptInfoView(Context context, SZScriptInfo info) {
        super(context);
        mInfo = info;
        setOrientation(VERTICAL);
        TextView name = new TextView(context);
        name.setText(info == null ? "" : info.ScriptName);
        addView(name);
    }

    public SZScriptInfo getScriptInfo() {
        return mInfo;
    }
}
