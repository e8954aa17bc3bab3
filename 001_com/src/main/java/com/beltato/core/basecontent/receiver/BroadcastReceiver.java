package com.beltato.core.basecontent.receiver;

import android.content.Context;
import android.content.IntentFilter;

/**
 * 自己记住注册用的 Context 的广播接收者; 重复注册和未注册时的注销都不会出错
 */
public abstract class BroadcastReceiver extends android.content.BroadcastReceiver {

    private Context mContext;

    public void registerReceiver(Context context, IntentFilter filter) {
        if (mContext != null) {
            return;
        }
        mContext = context;
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(this, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(this, filter);
        }
    }

    public void unregisterReceiver() {
        if (mContext == null) {
            return;
        }
        try {
            mContext.unregisterReceiver(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        mContext = null;
    }
}
