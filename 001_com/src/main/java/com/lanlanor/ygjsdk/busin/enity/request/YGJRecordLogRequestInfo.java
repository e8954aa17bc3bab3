package com.lanlanor.ygjsdk.busin.enity.request;

/**
 * 上报日志
 */
public class YGJRecordLogRequestInfo extends YGJBaseRequestInfo {
    public int LogNum;
    public String LogMsg;
    public String OrderTag;
    public String UserTag;
}
