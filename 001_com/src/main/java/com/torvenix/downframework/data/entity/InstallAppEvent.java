package com.torvenix.downframework.data.entity;

import com.drasalia.downframework.data.entity.AppInfo;

/**
 * 下载过的应用安装完成
 */
public class InstallAppEvent {
    private final AppInfo appInfo;

    public InstallAppEvent(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }
}
