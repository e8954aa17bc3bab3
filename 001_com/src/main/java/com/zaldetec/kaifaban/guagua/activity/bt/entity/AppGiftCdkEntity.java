package com.zaldetec.kaifaban.guagua.activity.bt.entity;

import java.io.Serializable;

/**
 * 领取到的礼包码
 */
public class AppGiftCdkEntity implements Serializable {
    private String cdk;

    public String getCdk() {
        return cdk;
    }

    public void setCdk(String cdk) {
        this.cdk = cdk;
    }
}
