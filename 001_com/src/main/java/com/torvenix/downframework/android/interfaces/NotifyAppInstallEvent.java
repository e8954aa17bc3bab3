package com.torvenix.downframework.android.interfaces;

import com.drasalia.downframework.data.entity.AppInfo;

/**
 * 用户点击安装了一个已下载的应用
 */
public class NotifyAppInstallEvent {
    private final AppInfo appInfo;

    public NotifyAppInstallEvent(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }
}
