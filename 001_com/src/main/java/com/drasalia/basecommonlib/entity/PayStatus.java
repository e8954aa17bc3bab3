package com.drasalia.basecommonlib.entity;

/**
 * 订单支付状态：payStatus 为 1 表示已支付
 */
public class PayStatus {
    private int payStatus;
    private String orderNo;

    public int getPayStatus() {
        return payStatus;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
