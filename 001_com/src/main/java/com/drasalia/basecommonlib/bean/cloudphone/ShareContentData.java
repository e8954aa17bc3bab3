package com.drasalia.basecommonlib.bean.cloudphone;

/**
 * 分享内容配置 响应
 */
public class ShareContentData {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
