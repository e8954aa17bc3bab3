package com.drasalia.basecommonlib.bean.cloudphone.authorize;

/**
 * 授权结果
 */
public class AuthorizeResult {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
