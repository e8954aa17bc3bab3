package com.lanlanor.ygjsdk.busin.enity.request;

/**
 * 重置/重启设备
 */
public class YGJResetRequestInfo extends YGJBaseRequestInfo {
    public String OrderTag;
    public String UserTag;
}
