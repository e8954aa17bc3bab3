/** Stand-in for the cloud-device (DDY) SDK: raw data of a stream. */
package com.zalrezo.ddy.media.media.listener;

public interface StreamListener {
    void onData(byte[] data);
}
