package com.torvenix.downframework.data.entity;

/**
 * 被服务端替换过下载地址的应用（保存在下载数据库）
 */
public class ResetAppInfo {
    private int id;
    private long appid;
    private String downloadUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getAppid() {
        return appid;
    }

    public void setAppid(long appid) {
        this.appid = appid;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
