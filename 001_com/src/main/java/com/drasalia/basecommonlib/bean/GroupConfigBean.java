package com.drasalia.basecommonlib.bean;

/**
 * 组队配置：拼团的会员卡、成团人数和价格（分）
 */
public class GroupConfigBean {
    private int cardId;
    private String cardName;
    private int teamNumber;
    /** 拼团价 / 原价，单位分 */
    private int teamPrice;
    private int originalPrice;
    /** 活动规则 */
    private String rule;

    public int getCardId() {
        return cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public int getTeamNumber() {
        return teamNumber;
    }

    public int getTeamPrice() {
        return teamPrice;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public String getRule() {
        return rule;
    }
}
