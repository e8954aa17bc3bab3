package com.zalrezo.gundam.model.request;

/**
 * 创建云挂机(XBY)订单的请求参数
 */
public class YDLCreateOrderRequestInfo extends BaseMapRequestInfo {

    public long GameChannelId;
    public long GameID;
    public boolean IsPersistence;
    public long UserID;
    public String OrderType;
    public String LastReadTime;
}
