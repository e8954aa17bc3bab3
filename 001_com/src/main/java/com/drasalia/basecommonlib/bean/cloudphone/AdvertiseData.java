package com.drasalia.basecommonlib.bean.cloudphone;

/**
 * 云手机通用配置(config/value) 响应
 */
public class AdvertiseData {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
