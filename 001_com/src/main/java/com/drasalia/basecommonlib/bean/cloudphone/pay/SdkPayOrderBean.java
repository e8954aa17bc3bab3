package com.drasalia.basecommonlib.bean.cloudphone.pay;

/**
 * 下单 响应 (order/generate-order)
 */
public class SdkPayOrderBean {
    public int status;
    public String msg;
    public ContentBean content;

    public static class ContentBean {
        public String orderNo;
        public String payUrl;
        public double amount;//分
    }
}
