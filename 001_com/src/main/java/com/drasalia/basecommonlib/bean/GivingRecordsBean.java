package com.drasalia.basecommonlib.bean;

/**
 * 新用户赠送积分记录
 */
public class GivingRecordsBean {
    /** 1 有可领取的赠送积分 */
    private int givingIsOrNot;

    public int getGivingIsOrNot() {
        return givingIsOrNot;
    }

    public void setGivingIsOrNot(int givingIsOrNot) {
        this.givingIsOrNot = givingIsOrNot;
    }
}
