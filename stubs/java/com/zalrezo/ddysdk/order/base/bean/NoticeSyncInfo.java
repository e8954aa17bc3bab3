package com.zalrezo.ddysdk.order.base.bean;

/** Stand-in for the cloud-device (DDY) SDK: a notice the stream pushes about the device. */
public class NoticeSyncInfo {
    public long OrderId;
    public String Content;
}
