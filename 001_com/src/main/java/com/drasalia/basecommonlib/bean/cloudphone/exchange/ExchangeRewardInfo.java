package com.drasalia.basecommonlib.bean.cloudphone.exchange;

/**
 * 兑换券列表 响应
 */
public class ExchangeRewardInfo {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
