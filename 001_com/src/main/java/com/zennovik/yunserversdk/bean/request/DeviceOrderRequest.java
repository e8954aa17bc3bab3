package com.zennovik.yunserversdk.bean.request;

import com.zennovik.yunserversdk.bean.RequestBase;

/**
 * 查询设备关联的订单
 */
public class DeviceOrderRequest extends RequestBase {
    public String DeviceCodes;
}
