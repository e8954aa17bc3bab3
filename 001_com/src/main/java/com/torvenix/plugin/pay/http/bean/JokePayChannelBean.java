package com.torvenix.plugin.pay.http.bean;

import java.util.List;

/**
 * 支付渠道
 */
public class JokePayChannelBean {
    private List<PayChannelBean> content;

    public List<PayChannelBean> getContent() {
        return content;
    }

    public void setContent(List<PayChannelBean> content) {
        this.content = content;
    }

    public static class PayChannelBean {
        /** WeChatPay / Alipay / Qpay / Unionpay / BankPay */
        private String paymentMode;
        private String payButtonName;
        /** 折扣，0 为无折扣 */
        private double discount;

        public String getPaymentMode() {
            return paymentMode;
        }

        public String getPayButtonName() {
            return payButtonName;
        }

        public double getDiscount() {
            return discount;
        }
    }
}
