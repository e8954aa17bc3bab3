package com.drasalia.basecommonlib.bean;

/**
 * 最新版本信息
 */
public class VersionInfoBean {
    private String versionName;
    private int versionCode;
    /** 更新说明 */
    private String updateContent;
    private String downloadUrl;
    /** 1 强制更新 */
    private int forceUpdateState;
    /** 低于此版本号必须更新 */
    private int compatibility;
    /** 2 每个用户每天只提示一次 */
    private int dialogFrequency;

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getForceUpdateState() {
        return forceUpdateState;
    }

    public int getCompatibility() {
        return compatibility;
    }

    public int getDialogFrequency() {
        return dialogFrequency;
    }
}
