/** Stand-in for the cloud-device (DDY) SDK: figures of a running stream. */
package com.zalrezo.ddy.media.media.listener;

public interface StatListener {
    void upTraffic(long up, long ping);

    void showFPS(String fps);

    void showPing(String ping);
}
