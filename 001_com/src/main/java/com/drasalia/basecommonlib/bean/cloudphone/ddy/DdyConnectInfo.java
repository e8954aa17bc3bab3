package com.drasalia.basecommonlib.bean.cloudphone.ddy;

/**
 * 云设备连接凭证 (phone/get-connect-certificate)
 */
public class DdyConnectInfo {
    private String ddYunInstanceId;

    public String getDdYunInstanceId() {
        return ddYunInstanceId;
    }
}
