package com.drasalia.basecommonlib.bean.cloudphone.authorize;

/**
 * 授权云手机信息 响应
 */
public class AuthorizeCloudPhoneInfo {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
