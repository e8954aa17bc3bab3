package com.zalrezo.gundam.loadstate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 监听 Home 键: 系统关闭对话框的广播, reason 为 homekey 是按下, recentapps 是长按
 */
public class HomeListener {

    private final Context mContext;
    private final IntentFilter mFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    private OnHomePressedListener mListener;
    private InnerRecevier mRecevier;
    private boolean mRegistered;

    public interface OnHomePressedListener {
        void onHomePressed();

        void onHomeLongPressed();
    }

    /**
     * 设置监听者后开始监听, stopWatch 停止
     */
    public HomeListener(Context context) {
        mContext = context;
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        mListener = listener;
        if (mRecevier == null) {
            mRecevier = new InnerRecevier();
        }
        startWatch();
    }

    public void startWatch() {
        if (mRecevier != null && !mRegistered) {
            mRegistered = true;
            if (android.os.Build.VERSION.SDK_INT >= 33) {
                mContext.registerReceiver(mRecevier, mFilter, Context.RECEIVER_EXPORTED);
            } else {
                mContext.registerReceiver(mRecevier, mFilter);
            }
        }
    }

    public void stopWatch() {
        if (mRecevier != null && mRegistered) {
            try {
                mContext.unregisterReceiver(mRecevier);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            mRegistered = false;
        }
    }

    class InnerRecevier extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String reason = intent.getStringExtra("reason");
            if (reason != null && mListener != null) {
                if ("homekey".equals(reason)) {
                    mListener.onHomePressed();
                } else if ("recentapps".equals(reason)) {
                    mListener.onHomeLongPressed();
                }
            }
        }
    }
}
