package com.beltato.download.abst;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.beltato.download.intf.IDownloadView;
import com.beltato.download.kernel.BaseDownloadInfo;
import com.beltato.download.kernel.DownloadWorkerSupervisor;

/**
 * 按下载状态更新控件: 收到任务状态变化的广播时, 若是本控件的任务则重新显示
 */
public abstract class ADownloadDisplayHelper<T extends BaseDownloadInfo> {

    private final IDownloadView<T> mDownloadView;
    private T mInfo;
    private Context mContext;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @SuppressWarnings("unchecked")
        @Override
        public void onReceive(Context context, Intent intent) {
            BaseDownloadInfo info = DownloadWorkerSupervisor.getDownloadInfo(
                    intent.getStringExtra(DownloadWorkerSupervisor.EXTRA_IDENTIFICATION));
            if (info == null) {
                return;
            }
            try {
                T changed = (T) info;
                if (mDownloadView.checkDownloadState(changed)) {
                    mDownloadView.setDownloadInfo(changed);
                }
            } catch (ClassCastException e) {
                // 其他类型的任务
            }
        }
    };

    public ADownloadDisplayHelper(IDownloadView<T> downloadView) {
        mDownloadView = downloadView;
        if (downloadView instanceof View) {
            mContext = ((View) downloadView).getContext();
        }
    }

    public void registerDownloadReceiver() {
        if (mContext != null) {
            mContext.registerReceiver(mReceiver, new IntentFilter(DownloadWorkerSupervisor.ACTION_STATE_CHANGED));
        }
    }

    public void unregisterDownloadReceiver() {
        if (mContext != null) {
            try {
                mContext.unregisterReceiver(mReceiver);
            } catch (IllegalArgumentException e) {
                // 未注册
            }
        }
    }

    public T getDownloadInfo() {
        return mInfo;
    }

    public void setDownloadInfo(T info) {
        mInfo = info;
    }

    public void onDownloadNoneDisplay() {
    }

    public void onDownloadNewDisplay() {
    }

    public void onDownloadWaitDisplay() {
    }

    public void onDownloadConnectDisplay() {
    }

    public void onDownloadingDisplay() {
    }

    public void onDownloadPausingDisplay() {
    }

    public void onDownloadPausedDisplay() {
    }

    public void onDownloadCancelingDisplay() {
    }

    public void onDownloadedDisplay() {
    }

    public void onDownloadFailedDisplay() {
    }
}
