package com.drasalia.basecommonlib.bean.cloudphone;

/**
 * 可购买的系统镜像 响应
 */
public class PurchaseSystemInfo {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
