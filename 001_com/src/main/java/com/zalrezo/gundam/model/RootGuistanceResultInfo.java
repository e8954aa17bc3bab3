package com.zalrezo.gundam.model;

import java.io.Serializable;

/**
 * root 工具队列中的一个应用
 */
public class RootGuistanceResultInfo implements Serializable {

    private long AppID;
    private String AppName;
    private String AppIco;
    private String Remark;
    private String DownLoadPath;
    private String PackageName;

    public long getAppID() {
        return AppID;
    }

    public String getAppName() {
        return AppName;
    }

    public String getAppIco() {
        return AppIco;
    }

    public String getRemark() {
        return Remark;
    }

    public String getDownLoadPath() {
        return DownLoadPath;
    }

    public String getPackageName() {
        return PackageName;
    }
}
