package com.zalrezo.gundam.mall.event;

/**
 * 商城 EventBus 事件
 */
public class MallEvent {

    /**
     * 商城购买成功, type 商品类型, orderId 订单号
     */
    public static class BuySuccess {
        public String type;
        public String orderId;

        public BuySuccess(String type, String orderId) {
            this.type = type;
            this.orderId = orderId;
        }
    }
}
