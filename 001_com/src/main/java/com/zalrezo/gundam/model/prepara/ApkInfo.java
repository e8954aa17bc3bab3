package com.zalrezo.gundam.model.prepara;

import java.io.Serializable;

/**
 * 预加载的 APK 信息 (root 工具、渠道包): 名称、包名和下载地址
 */
public class ApkInfo implements Serializable {

    private String AppName;

    private String Package;

    private String AppUrl;

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String appName) {
        AppName = appName;
    }

    public String getPackage() {
        return Package;
    }

    public void setPackage(String aPackage) {
        Package = aPackage;
    }

    public String getAppUrl() {
        return AppUrl;
    }

    public void setAppUrl(String appUrl) {
        AppUrl = appUrl;
    }
}
