package com.zalrezo.gundam.tools.event;

/**
 * 云挂机相关事件
 */
public class UpdateHookEvent {

    /**
     * 挂机信息已更新, 主页切到代练页
     */
    public static class UpdateHookInfoEvent {
        public String url;
        public boolean isRefresh;

        public UpdateHookInfoEvent() {
        }

        public UpdateHookInfoEvent(String url, boolean isRefresh) {
            this.url = url;
            this.isRefresh = isRefresh;
        }
    }
}
