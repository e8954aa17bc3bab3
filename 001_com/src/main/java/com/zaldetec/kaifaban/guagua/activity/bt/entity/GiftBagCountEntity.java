package com.zaldetec.kaifaban.guagua.activity.bt.entity;

import java.io.Serializable;

/**
 * 游戏的礼包数量：普通礼包与充值礼包
 */
public class GiftBagCountEntity implements Serializable {
    private int generalCount;
    private int rechargeCount;

    public int getGeneralCount() {
        return generalCount;
    }

    public void setGeneralCount(int generalCount) {
        this.generalCount = generalCount;
    }

    public int getRechargeCount() {
        return rechargeCount;
    }

    public void setRechargeCount(int rechargeCount) {
        this.rechargeCount = rechargeCount;
    }
}
