package com.drasalia.basecommonlib.entity.response;

/**
 * 下单结果
 */
public class BuyResponse {
    private String orderNo;
    private String payUrl;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }
}
