package com.zalrezo.gundam.model.request;

/**
 * 云挂机订单详情的请求参数
 */
public class YGJOrderDetailRequestInfo extends BaseMapRequestInfo {

    public long UserId;
    public long OrderID;
    public String OrderType;
    public String LastReadTime;
}
