package com.torvenix.downframework.data.entity;

/**
 * 应用被卸载：安装时缓存的上报码与包名
 */
public class ApkUninstallReportEvent {
    private final String code;
    private final String packageName;

    public ApkUninstallReportEvent(String code, String packageName) {
        this.code = code;
        this.packageName = packageName;
    }

    public String getCode() {
        return code;
    }

    public String getPackageName() {
        return packageName;
    }
}
