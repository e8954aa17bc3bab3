/** Stand-in for the anbox cloud-device streaming SDK's launch parameters (game package, pull/push stream URLs, device websocket URL, type). */
package com.zalrezo.gundam.fengwo.ui.anbox.websocket;

public class MWYSdkBean {
    public String apk;
    public String pullurl;
    public String pushurl;
    public String websocketUrl;
    public int type;
}
