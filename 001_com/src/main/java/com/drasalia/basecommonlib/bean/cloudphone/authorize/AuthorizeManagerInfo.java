package com.drasalia.basecommonlib.bean.cloudphone.authorize;

/**
 * 授权管理列表 响应
 */
public class AuthorizeManagerInfo {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
