/** Stand-in for the cloud-device (DDY) SDK: the stream's surface can be drawn on. */
package com.zalrezo.ddy.media.media.listener;

public interface SurfaceReadyListener {
    void onSurfaceReady();
}
