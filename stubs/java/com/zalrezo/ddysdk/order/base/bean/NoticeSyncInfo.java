/** Stand-in for the cloud-device (DDY) SDK: a notice the stream pushes about the device. */
package com.zalrezo.ddysdk.order.base.bean;

public class NoticeSyncInfo {
    public long OrderId;
    public String Content;
}
