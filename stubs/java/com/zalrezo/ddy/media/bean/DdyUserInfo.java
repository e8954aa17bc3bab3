/** Stand-in for the cloud-device (DDY) SDK: who opens a device stream. */
package com.zalrezo.ddy.media.bean;

public class DdyUserInfo {
    public long OrderId;
    public String UCID;
}
