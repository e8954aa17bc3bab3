package com.drasalia.basecommonlib.bean;

/**
 * 八门币卡：面值、余额、适用范围、来源
 */
public class BmCardBean {
    private String faceValueStr;
    private String balanceStr;
    private String suitScopeStr;
    private String sourceGroupName;
    private boolean check;
    private int newCard;

    public String getFaceValueStr() {
        return faceValueStr;
    }

    public String getBalanceStr() {
        return balanceStr;
    }

    public String getSuitScopeStr() {
        return suitScopeStr;
    }

    public String getSourceGroupName() {
        return sourceGroupName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /** 新到账的卡 */
    public boolean isNewCard() {
        return newCard == 1;
    }
}
