/** Stand-in for the cloud-device (DDY) SDK: the servers a WebRTC stream is set up through. */
package com.zalrezo.ddy.media.beaninner;

public class XBYUserInfo {
    public String stunServerAddr;
    public String signalServerAddr;
    public boolean enableAudio;
}
