/*
 * Pairs a card's long id with two int values, a text colour and a card resource id, all set by the
 * constructor and changeable afterwards through setters. There is no no-argument constructor and
 * no parceling support.
 */
package com.zalrezo.gundam.tools.hszz.bean;

public class RwCardInfo {
    private long id;
    private int textColor;
    private int cardResId;

    public RwCardInfo(long id, int textColor, int cardResId) {
        this.id = id;
        this.textColor = textColor;
        this.cardResId = cardResId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getCardResId() {
        return cardResId;
    }

    public void setCardResId(int cardResId) {
        this.cardResId = cardResId;
    }
}
