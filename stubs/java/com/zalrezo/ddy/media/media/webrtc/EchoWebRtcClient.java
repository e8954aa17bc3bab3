/** Stand-in for the cloud-device (DDY) SDK: the WebRTC client; it opens no connection and shows no video. */
package com.zalrezo.ddy.media.media.webrtc;

import android.content.Context;

import com.zalrezo.ddy.media.media.CustomSurfaceView;
import com.zalrezo.ddy.media.media.listener.StatListener;

public class EchoWebRtcClient {
    private String params;
    private boolean connected;
    private int bitrate;

    public EchoWebRtcClient(String signalServer, String stunServer, Context context, StatListener statListener, boolean audioEnabled) {
    }

    public void initSurfaceview(CustomSurfaceView surfaceView) {
    }

    public void initClondPhoneParams(String params) {
        this.params = params;
    }

    public void createSignalConnection() {
        connected = true;
    }

    public void stopSignalConnection() {
        connected = false;
    }

    public void changeBitrate(int bitrate) {
        this.bitrate = bitrate;
    }
}
