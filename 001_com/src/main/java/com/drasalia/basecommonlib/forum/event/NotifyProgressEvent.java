package com.drasalia.basecommonlib.forum.event;

import com.drasalia.downframework.data.entity.AppInfo;

/**
 * 下载进度或状态变化
 */
public class NotifyProgressEvent {
    private final AppInfo appInfo;

    public NotifyProgressEvent(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }
}
