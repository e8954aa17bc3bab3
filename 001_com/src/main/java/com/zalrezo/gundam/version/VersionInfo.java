package com.zalrezo.gundam.version;

import java.io.Serializable;

/**
 * 服务端的最新版本
 */
public class VersionInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public int VersionCode;
    public String VersionName;
    public String Content;
    public String DownloadUrl;
    /** 1 强制更新 */
    public int IsForce;
}
