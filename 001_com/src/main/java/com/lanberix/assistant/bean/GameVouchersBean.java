package com.lanberix.assistant.bean;

import java.util.List;

/**
 * 游戏专属代金券列表
 */
public class GameVouchersBean {
    private int total;
    private List<VouchersBean> list;

    public int getTotal() {
        return total;
    }

    public List<VouchersBean> getList() {
        return list;
    }

    public static class VouchersBean {
        private long id;
        private String name;
        /** 面额(元) */
        private int faceAmount;
        /** 满多少可用(元) */
        private int thresholdAmount;
        private String expireTime;
        /** 0 未领取 1 已领取 */
        private int receiveState;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getFaceAmount() {
            return faceAmount;
        }

        public int getThresholdAmount() {
            return thresholdAmount;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public int getReceiveState() {
            return receiveState;
        }

        public void setReceiveState(int receiveState) {
            this.receiveState = receiveState;
        }
    }
}
