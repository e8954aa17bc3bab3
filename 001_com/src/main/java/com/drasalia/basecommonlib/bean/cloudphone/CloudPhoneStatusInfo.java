package com.drasalia.basecommonlib.bean.cloudphone;

import java.util.List;

/**
 * 云手机运行状态 响应 (phone/list-phones-running-status)
 */
public class CloudPhoneStatusInfo {
    private int status;
    private String msg;
    private List<ContentBean> content;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private long cloudPhoneId;
        /**
         * 0 未知, 1 运行中, 2 关机中, 3 重启中, 4 恢复出厂, 5 连接断开
         */
        private int runningStatus;

        public long getCloudPhoneId() {
            return cloudPhoneId;
        }

        public int getRunningStatus() {
            return runningStatus;
        }
    }
}
