package com.drasalia.basecommonlib.bean.cloudphone;

import java.util.List;

/**
 * 订单列表 响应
 */
public class MyOrderListInfo {
    private int status;
    private String msg;
    private List<OrderBean> content;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<OrderBean> getContent() {
        return content;
    }

    /**
     * 一笔订单；金额单位为分
     */
    public static class OrderBean {
        private String orderNo;
        private String goodsName;
        private int amount;
        /** 0 未支付，1 已支付，2 已关闭 */
        private int payStatus;
        private String createTime;

        public String getOrderNo() {
            return orderNo;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getAmount() {
            return amount;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
