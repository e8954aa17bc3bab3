package com.drasalia.basecommonlib.bean.cloudphone;

/**
 * 截图频率配置 响应
 */
public class ScreenshotFrequency {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
