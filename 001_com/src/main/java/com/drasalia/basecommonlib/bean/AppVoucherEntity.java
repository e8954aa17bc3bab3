package com.drasalia.basecommonlib.bean;

import java.io.Serializable;

/**
 * 应用代金券：面额、门槛、剩余/总数，receiveStatus 为 1 时已领取
 */
public class AppVoucherEntity implements Serializable {
    private int id;
    private String amountStr;
    private String conditionStr;
    private String name;
    private int remainNum;
    private int totalNum;
    private int receiveStatus;

    public int getId() {
        return id;
    }

    public String getAmountStr() {
        return amountStr;
    }

    public String getConditionStr() {
        return conditionStr;
    }

    public String getName() {
        return name;
    }

    public int getRemainNum() {
        return remainNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(int receiveStatus) {
        this.receiveStatus = receiveStatus;
    }
}
