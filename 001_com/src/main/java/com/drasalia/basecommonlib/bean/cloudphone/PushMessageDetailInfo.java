package com.drasalia.basecommonlib.bean.cloudphone;

/**
 * 推送消息详情 响应
 */
public class PushMessageDetailInfo {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
