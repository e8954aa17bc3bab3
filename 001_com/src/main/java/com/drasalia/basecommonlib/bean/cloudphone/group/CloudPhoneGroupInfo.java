package com.drasalia.basecommonlib.bean.cloudphone.group;

/**
 * 云手机分组列表 响应
 */
public class CloudPhoneGroupInfo {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
