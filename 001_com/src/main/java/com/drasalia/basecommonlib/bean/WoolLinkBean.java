package com.drasalia.basecommonlib.bean;

/**
 * 羊毛专栏链接
 */
public class WoolLinkBean {
    private String woolStrategyLink;
    private String woolStrategyTitle;
    /** 1 VIP，4 CIP */
    private int woolVipType;

    public String getWoolStrategyLink() {
        return woolStrategyLink;
    }

    public void setWoolStrategyLink(String woolStrategyLink) {
        this.woolStrategyLink = woolStrategyLink;
    }

    public String getWoolStrategyTitle() {
        return woolStrategyTitle;
    }

    public void setWoolStrategyTitle(String woolStrategyTitle) {
        this.woolStrategyTitle = woolStrategyTitle;
    }

    public int getWoolVipType() {
        return woolVipType;
    }

    public void setWoolVipType(int woolVipType) {
        this.woolVipType = woolVipType;
    }
}
