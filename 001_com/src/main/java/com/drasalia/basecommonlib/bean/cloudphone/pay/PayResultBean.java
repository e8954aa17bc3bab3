package com.drasalia.basecommonlib.bean.cloudphone.pay;

/**
 * 订单查询 响应 (order/query-order); payStatus 1 = 已支付
 */
public class PayResultBean {
    private int status;
    private String msg;
    private ContentBean content;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String orderNo;
        private int payStatus;

        public String getOrderNo() {
            return orderNo;
        }

        public int getPayStatus() {
            return payStatus;
        }
    }
}
