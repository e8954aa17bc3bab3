package com.zalrezo.gundam.tools.signalr.bean;

/**
 * SignalR 配置: 是否开启, 是否加密, 地址
 */
public class SignalRConfigInfo {
    public int IsOpen;
    public int IsEncrypt;
    public String Url;
}
