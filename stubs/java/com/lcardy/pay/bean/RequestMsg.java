/** Stand-in for the lcardy H5 payment SDK: one payment order handed to the pay page. */
package com.lcardy.pay.bean;

public class RequestMsg {
    private String tokenId;
    private double money;
    private String myOrderno;
    private String orderno;
    private String tradeType;

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getmyOrderno() {
        return myOrderno;
    }

    public void setmyOrderno(String myOrderno) {
        this.myOrderno = myOrderno;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }
}
