package com.zalrezo.gundam.fengwoscript.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.zalrezo.gundam.utils.CLog;

/**
 * 沙盒内游戏 (_VA_+包名) 发给主程序的广播
 */
public class PXKJReceiveReceive extends BroadcastReceiver {

    public void registerReceiver(Context context, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this, filter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        CLog.i("MCDAA", "PXKJReceiveReceive-action：" + intent.getAction());
    }
}
