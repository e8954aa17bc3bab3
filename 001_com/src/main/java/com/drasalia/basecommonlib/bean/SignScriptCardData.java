package com.drasalia.basecommonlib.bean;

/**
 * 单独售卖脚本的价格：卡类型（1 月卡 2 季卡 3 半年卡 4 年卡）与价格（分）
 */
public class SignScriptCardData {
    private int cardType;
    private int totalPrice;

    public SignScriptCardData(int cardType, int totalPrice) {
        this.cardType = cardType;
        this.totalPrice = totalPrice;
    }

    public int getCardType() {
        return cardType;
    }

    public int getTotalPrice() {
        return totalPrice;
    }
}
