package com.drasalia.basecommonlib.utils;

import android.content.Context;

import com.tendcloud.tenddata.TCAgent;

/**
 * 统计事件
 */
public class TDBuilder {

    public static void onEvent(Context context, String eventId, String label) {
        TCAgent.onEvent(context, eventId, label);
    }
}
