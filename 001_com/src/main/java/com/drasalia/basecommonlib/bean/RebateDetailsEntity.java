package com.drasalia.basecommonlib.bean;

/**
 * 返利信息
 */
public class RebateDetailsEntity {
    /** 领取方式：1 点击返利 */
    private int gainWay;
    private String rebateTitle;

    public int getGainWay() {
        return gainWay;
    }

    public void setGainWay(int gainWay) {
        this.gainWay = gainWay;
    }

    public String getRebateTitle() {
        return rebateTitle;
    }

    public void setRebateTitle(String rebateTitle) {
        this.rebateTitle = rebateTitle;
    }
}
