package com.drasalia.basecommonlib.forum.event;

import com.drasalia.downframework.data.entity.AppInfo;

/**
 * 下载出错的应用
 */
public class NotifyExceptionEvent {
    private final AppInfo appInfo;

    public NotifyExceptionEvent(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }
}
