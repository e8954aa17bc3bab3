package com.drasalia.basecommonlib.bean.cloudphone;

/**
 * OBS 上传参数 响应
 */
public class ObsParamsInfo {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
