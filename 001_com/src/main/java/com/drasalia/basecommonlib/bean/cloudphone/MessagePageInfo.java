package com.drasalia.basecommonlib.bean.cloudphone;

/**
 * 消息列表 响应
 */
public class MessagePageInfo {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
