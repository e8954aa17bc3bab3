package com.drasalia.basecommonlib.bean.cloudphone.exchange;

/**
 * 首次登录奖励 响应
 */
public class FirstLoginRewardInfo {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
