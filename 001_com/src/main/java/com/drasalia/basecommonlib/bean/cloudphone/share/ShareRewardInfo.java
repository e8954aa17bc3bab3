package com.drasalia.basecommonlib.bean.cloudphone.share;

/**
 * 分享奖励列表 响应
 */
public class ShareRewardInfo {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
