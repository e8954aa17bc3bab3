package com.drasalia.basecommonlib.bean.cloudphone;

/**
 * 云手机活动宣传 响应
 */
public class ActivityContentInfo {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
