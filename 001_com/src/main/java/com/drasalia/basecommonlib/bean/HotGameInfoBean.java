package com.drasalia.basecommonlib.bean;

import java.util.List;

/**
 * 热门游戏详情及其脚本包
 */
public class HotGameInfoBean {
    private long id;
    private String name;
    private String icon;
    private String packageName;
    private String downloadLink;
    /** 安装包字节数 */
    private String downloadSize;
    private int scriptNum;
    private List<DownloadScriptBean> scriptDownloads;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }

    public String getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(String downloadSize) {
        this.downloadSize = downloadSize;
    }

    public int getScriptNum() {
        return scriptNum;
    }

    public void setScriptNum(int scriptNum) {
        this.scriptNum = scriptNum;
    }

    public List<DownloadScriptBean> getScriptDownloads() {
        return scriptDownloads;
    }

    public void setScriptDownloads(List<DownloadScriptBean> scriptDownloads) {
        this.scriptDownloads = scriptDownloads;
    }
}
