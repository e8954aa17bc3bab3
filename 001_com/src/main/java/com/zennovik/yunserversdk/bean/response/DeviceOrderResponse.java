package com.zennovik.yunserversdk.bean.response;

import com.zennovik.yunserversdk.bean.NoProGuard;

/**
 * 设备关联的订单
 */
public class DeviceOrderResponse implements NoProGuard {
    public String DeviceCode;
    public long OrderId;
}
