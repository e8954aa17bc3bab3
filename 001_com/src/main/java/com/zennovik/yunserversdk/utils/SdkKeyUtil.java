package com.zennovik.yunserversdk.utils;

/**
 * SDK key 与类型 (ToolHelper.initKey 设置)
 */
public class SdkKeyUtil {
    private static final SdkKeyUtil INSTANCE = new SdkKeyUtil();
    private String sdkKey;
    private String sdkType;

    public static SdkKeyUtil getInstance() {
        return INSTANCE;
    }

    public String getSdkKey() {
        return sdkKey;
    }

    public void setSdkKey(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    public String getSdkType() {
        return sdkType;
    }

    public void setSdkType(String sdkType) {
        this.sdkType = sdkType;
    }
}
