package com.drasalia.basecommonlib.bean.cloudphone;

/**
 * 云手机连接凭证 响应
 */
public class ConnectCredentialInfo {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
