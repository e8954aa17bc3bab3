/*
 * A ProgressWheel that shows the download state of a root tool APK and starts that download.
 * setmInfo supplies a DownloadApkInfo and draws it. While the view is attached to a window, it
 * listens for the "download_root_apk_action" broadcast, takes the info carried in the intent as
 * mInfo and redraws through changeShow. A click asks DownloadApkManager to start the download
 * unless one is already running.
 */
package com.zalrezo.gundam.view.download;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.View;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.download.DownloadStatueEnum;
import com.zalrezo.gundam.manager.DownloadApkManager;
import com.zalrezo.gundam.model.DownloadApkInfo;
import com.zalrezo.gundam.tools.umeng.UMManager;
import com.zalrezo.gundam.utils.Util;
import com.beltato.core.basecontent.receiver.BroadcastReceiver;

public class DownloadApkButton extends ProgressWheel implements View.OnClickListener {

    /**
     * Holds the last info from setmInfo or from a broadcast; onClick reads it, so setmInfo must
     * run before the first click.
     */
    protected DownloadApkInfo mInfo;
    protected Context mContext;

    public DownloadApkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        this.mContext = context;
        this.setOnClickListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        // The receiver is registered on attach and unregistered on detach, so updates only arrive
        // while the button is on screen.
        mReceiver.registerReceiver(mContext,
                new IntentFilter("download_root_apk_action"));
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        mReceiver.unregisterReceiver();
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        // A status of DOWNLOAD means a transfer is running, so clicks do nothing and repeated taps
        // cannot start it twice.
        if (!mInfo.getDownloadStatue().equals(DownloadStatueEnum.DOWNLOAD)) {
            UMManager.getInstance().onEvent(mContext, "root工具下载按钮");
            DownloadApkManager.getInstance().startDownload(mInfo);
        }
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast's info replaces mInfo outright, so setPercent then divides the sizes
            // from this latest intent.
            mInfo = (DownloadApkInfo) intent
                    .getSerializableExtra("dowdinfo_key");
            DownloadApkButton.this.changeShow(mInfo);
        }
    };

    /**
     * Picks the label from the status: DOWNLOAD with no bytes yet shows the download label and
     * DOWNLOAD with bytes shows the percentage. NON shows the install label and FAILED the failure
     * label. Any status not listed leaves the view unchanged.
     */
    private void changeShow(DownloadApkInfo info) {
        switch (info.getDownloadStatue()) {
            case DOWNLOAD:
                if (info.getdSize() == 0) {
                    this.setTextSize(Util.sp2px(mContext, 13));
                    this.setText(BaseApplication.getInstance().getString(
                            R.string.xzyj_root_tool));
                } else {
                    setPercent();
                }
                break;
            case NON:
                this.setTextSize(Util.sp2px(mContext, 13));
                this.setText(BaseApplication.getInstance().getString(
                        R.string.install));
                break;
            case FAILED:
                this.setTextSize(Util.sp2px(mContext, 13));
                this.setText(BaseApplication.getInstance().getString(
                        R.string.down_failed));
                break;
        }
    }

    /**
     * Turns downloaded over total size into a 0–100 figure and the wheel's 0–360 degrees. For
     * example, 3 of 12 MB gives 25.0, the text "25%" and progress 25*360/100 = 90. Values above
     * 100 fall back to 0, and exactly 100 swaps the percentage for the install label.
     */
    private void setPercent() {
        float percent = (float) (mInfo.getdSize() * 1.0 / mInfo.getfSize());
        percent = percent * 100;
        if (percent > 100) {
            percent = 0;
        }
        int percentInt = (int) percent;
        this.updateTextSize(Util.sp2px(mContext, 25));
        this.setText(percentInt + "%");
        this.setProgress(percentInt * 360 / 100);
        if (percent == 100) {
            this.updateTextSize(Util.sp2px(mContext, 13));
            this.setText(BaseApplication.getInstance().getString(
                    R.string.install));
        }
    }

    public void setmInfo(DownloadApkInfo info) {
        this.mInfo = info;
        changeShow(mInfo);
    }
}
