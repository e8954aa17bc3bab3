/** Stand-in for the cloud-device (DDY) SDK: the first message of a WebRTC video stream. */
package com.zalrezo.ddy.media.media.webrtc;

public class VideoStreamFirstMsg {
    public String phoneIP;
    public int audio_port;
    public int video_port;
    public String sign;
}
