package com.torvenix.downframework.data.entity;

/**
 * 卸载的应用不是下载来的（一般是卸载 MOD 后），需要重新添加本地应用
 */
public class MODLocalAddAppEvent {
    private final String packageName;

    public MODLocalAddAppEvent(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
