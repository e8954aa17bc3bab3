package com.drasalia.basecommonlib.bean.cloudphone;

/**
 * 未读消息数 响应; status 40100 = 登录已过期
 */
public class MessageUnreadInfo {
    private int status;
    private String msg;
    private int content;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getContent() {
        return content;
    }
}
