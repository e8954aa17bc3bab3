package com.drasalia.basecommonlib.bean;

/**
 * 订单支付结果：payStatus 为 1 时已支付
 */
public class PayResultBean {
    private String orderNo;
    private int payStatus;

    public String getOrderNo() {
        return orderNo;
    }

    public int getPayStatus() {
        return payStatus;
    }
}
