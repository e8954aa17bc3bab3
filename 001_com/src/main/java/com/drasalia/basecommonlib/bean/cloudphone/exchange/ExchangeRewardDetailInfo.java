package com.drasalia.basecommonlib.bean.cloudphone.exchange;

/**
 * 兑换券详情 响应
 */
public class ExchangeRewardDetailInfo {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
