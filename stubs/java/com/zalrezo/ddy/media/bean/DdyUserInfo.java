package com.zalrezo.ddy.media.bean;

/** Stand-in for the cloud-device (DDY) SDK: who opens a device stream. */
public class DdyUserInfo {
    public long OrderId;
    public String UCID;
}
