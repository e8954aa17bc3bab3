/** Stand-in for the cloud-device (DDY) SDK: what a stream player offers its session. */
package com.zalrezo.ddy.media.media.listener;

import android.content.Context;
import android.view.ViewGroup;

import com.zalrezo.ddy.media.beaninner.XBYUserInfo;

public interface MediaControl {
    void setMute(boolean mute);

    void setPaused(boolean paused);

    void applyUserInfo(XBYUserInfo userInfo);

    void attachView(Context context, ViewGroup parent, SurfaceReadyListener readyListener, SurfaceListener surfaceListener, int playMode);

    void release();

    void play(String streamAddress, String paramsJson, String ctrlAddr, int deviceType, boolean keepAlive);

    void stopService();

    void changeBitrate(int bitrate);

    /** 1 portrait, 2 landscape */
    void setOrientation(int orientation);
}
