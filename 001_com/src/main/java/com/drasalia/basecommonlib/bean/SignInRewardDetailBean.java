package com.drasalia.basecommonlib.bean;

/**
 * 签到奖励详情
 */
public class SignInRewardDetailBean {
    /** 今日是否已签到，1 已签到 */
    private int signIsOrNot;
    /** 连续签到天数 */
    private int sequentialDay;
    /** 今日签到可得积分 */
    private String integralStr;
    /** 签到奖励说明 */
    private String rewardCopywriter;

    public String getRewardCopywriter() {
        return rewardCopywriter;
    }

    public int getSignIsOrNot() {
        return signIsOrNot;
    }

    public void setSignIsOrNot(int signIsOrNot) {
        this.signIsOrNot = signIsOrNot;
    }

    public int getSequentialDay() {
        return sequentialDay;
    }

    public void setSequentialDay(int sequentialDay) {
        this.sequentialDay = sequentialDay;
    }

    public String getIntegralStr() {
        return integralStr;
    }

    public void setIntegralStr(String integralStr) {
        this.integralStr = integralStr;
    }
}
