package com.drasalia.basecommonlib.bean;

import java.io.Serializable;

/**
 * VIP 免费 / 一元特惠礼包。condition：0 未达 VIP 条件，1 可领/可买，2 其他；receiveStatus 为 1 时已领取/已购
 */
public class VipGiftBagEntity implements Serializable {
    private int id;
    private String name;
    private String introduction;
    private int condition;
    private String text;
    private int receiveStatus;
    /** 价格（分） */
    private long price;
    private String priceStr;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getCondition() {
        return condition;
    }

    public String getText() {
        return text;
    }

    public int getReceiveStatus() {
        return receiveStatus;
    }

    public long getPrice() {
        return price;
    }

    public String getPriceStr() {
        return priceStr;
    }
}
