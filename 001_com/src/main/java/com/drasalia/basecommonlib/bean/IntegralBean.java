package com.drasalia.basecommonlib.bean;

/**
 * 积分信息
 */
public class IntegralBean {
    /** 当前积分 */
    private int integral;
    /** 可提现金额 */
    private String withdrawalAmountStr;

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getWithdrawalAmountStr() {
        return withdrawalAmountStr;
    }

    public void setWithdrawalAmountStr(String withdrawalAmountStr) {
        this.withdrawalAmountStr = withdrawalAmountStr;
    }
}
