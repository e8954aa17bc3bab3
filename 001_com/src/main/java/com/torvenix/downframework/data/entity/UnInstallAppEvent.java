package com.torvenix.downframework.data.entity;

import com.drasalia.downframework.data.entity.AppInfo;

/**
 * 下载过的应用被卸载
 */
public class UnInstallAppEvent {
    private final AppInfo appInfo;

    public UnInstallAppEvent(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }
}
