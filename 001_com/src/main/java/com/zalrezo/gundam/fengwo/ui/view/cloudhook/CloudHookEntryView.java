package com.zalrezo.gundam.fengwo.ui.view.cloudhook;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;

/**
 * 云挂机入口(话题详情、首页的头部)
 */
public class CloudHookEntryView extends LinearLayout {

    public CloudHookEntryView(Context context, boolean isHome) {
        super(context);
        setPadding(24, 16, 24, 16);
        TextView entryTv = new TextView(context);
        entryTv.setText(R.string.fw_cloud_hook_entry);
        addView(entryTv);
    }
}
