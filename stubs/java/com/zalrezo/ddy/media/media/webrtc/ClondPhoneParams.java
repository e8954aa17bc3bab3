/** Stand-in for the cloud-device (DDY) SDK: what the WebRTC signal server is told about a device. */
package com.zalrezo.ddy.media.media.webrtc;

public class ClondPhoneParams {
    public String phoneIpAddress;
    public String videoStreamFirstMsg;
    public String ctrlAddress;
    public String phoneInfo;

    public ClondPhoneParams(String phoneIpAddress, String videoStreamFirstMsg, String ctrlAddress, String phoneInfo) {
        this.phoneIpAddress = phoneIpAddress;
        this.videoStreamFirstMsg = videoStreamFirstMsg;
        this.ctrlAddress = ctrlAddress;
        this.phoneInfo = phoneInfo;
    }
}
