/** Stand-in for the cloud-device (DDY) SDK: where a device's encoded stream is served. */
package com.zalrezo.ddy.media.bean.d310;

public class EncodeParams {
    public String phoneIP;
    public int audio_port;
    public int video_port;
    public String sign;
}
