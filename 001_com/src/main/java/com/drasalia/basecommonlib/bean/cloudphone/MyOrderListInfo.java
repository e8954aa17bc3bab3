package com.drasalia.basecommonlib.bean.cloudphone;

/**
 * 订单列表 响应
 */
public class MyOrderListInfo {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
