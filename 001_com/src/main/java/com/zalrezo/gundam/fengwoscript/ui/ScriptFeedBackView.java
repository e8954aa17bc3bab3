package com.zalrezo.gundam.fengwoscript.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;

/**
 * 脚本反馈页 (脚本功能面板中显示)
 */
public class ScriptFeedBackView extends LinearLayout {

    public ScriptFeedBackView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        TextView title = new TextView(context);
        title.setText(R.string.pxkj_script_feedback);
        addView(title);
    }
}
