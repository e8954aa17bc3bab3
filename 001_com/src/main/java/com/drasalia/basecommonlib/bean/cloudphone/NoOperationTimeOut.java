package com.drasalia.basecommonlib.bean.cloudphone;

/**
 * 无操作超时配置 响应
 */
public class NoOperationTimeOut {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
