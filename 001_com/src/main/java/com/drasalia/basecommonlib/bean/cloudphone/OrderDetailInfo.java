package com.drasalia.basecommonlib.bean.cloudphone;

/**
 * 订单详情 响应
 */
public class OrderDetailInfo {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
