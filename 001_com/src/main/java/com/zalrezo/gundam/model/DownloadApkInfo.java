package com.zalrezo.gundam.model;

import java.io.Serializable;

/**
 * 下载的安装包: 保存目录(以分隔符结尾)、文件名、游戏名和大小
 */
public class DownloadApkInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String saveDir;
    private String saveName;
    private String gameName;
    private long dSize;
    private long fSize;
    private String url;
    private com.zalrezo.gundam.download.DownloadStatueEnum downloadStatue = com.zalrezo.gundam.download.DownloadStatueEnum.NON;

    public String getSaveDir() {
        return saveDir;
    }

    public void setSaveDir(String saveDir) {
        this.saveDir = saveDir;
    }

    public String getSaveName() {
        return saveName;
    }

    public void setSaveName(String saveName) {
        this.saveName = saveName;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public long getdSize() {
        return dSize;
    }

    public void setdSize(long dSize) {
        this.dSize = dSize;
    }

    public long getfSize() {
        return fSize;
    }

    public void setfSize(long fSize) {
        this.fSize = fSize;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public com.zalrezo.gundam.download.DownloadStatueEnum getDownloadStatue() {
        return downloadStatue;
    }

    public void setDownloadStatue(com.zalrezo.gundam.download.DownloadStatueEnum downloadStatue) {
        this.downloadStatue = downloadStatue;
    }
}
