package com.zalrezo.gundam.model.request;

/**
 * 云挂机(XBY)挂机操作的请求参数: OpType 2001 截图, 2002 结束, 2003 开始
 */
public class YDLOnHookRequestInfo extends BaseMapRequestInfo {

    public int OpType;
    public long OrderID;
    public long GameID;
    public int AgreeSGBPay;
    public long UserId;
    public String ScriptSettingInfo;
}
