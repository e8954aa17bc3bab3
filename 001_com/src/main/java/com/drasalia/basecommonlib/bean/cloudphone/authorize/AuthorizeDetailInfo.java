package com.drasalia.basecommonlib.bean.cloudphone.authorize;

/**
 * 授权详情 响应
 */
public class AuthorizeDetailInfo {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
