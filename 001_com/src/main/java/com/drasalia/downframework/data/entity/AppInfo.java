package com.drasalia.downframework.data.entity;

import java.io.Serializable;

/**
 * 下载记录：应用信息、安装包地址、下载与安装状态（保存在下载数据库）
 */
public class AppInfo implements Serializable {
    /** 数据库 id */
    private int id;
    /** 应用 id */
    private long appid;
    private String appname;
    private String apppackagename;
    private String icon;
    private String downloadUrl;
    /** 安装包保存路径 */
    private String apksavedpath;
    /** 历史版本所属应用 id */
    private long historyId;
    /** 安装包 MD5 */
    private String fileMd5;
    /** 签名 MD5 */
    private String appMd5;
    /** 0 官方包，1 加速包，2 仅改标记，3 本地地址 */
    private String sign;
    private int versioncode;
    private String version;
    private long gameSize;
    /** "mod" 为 MOD 版 */
    private String modName;
    private long modListId;
    /** 下载状态：-1 未下载，0 等待，1 连接中，2 下载中，3 下载失败，4 暂停，5 完成，6 出错，7 可更新，8 默认，9 校验 */
    private int state = -1;
    /** 安装状态：0 未安装，1 已安装，2 需更新 */
    private int appstatus;
    /** 已下载字节 */
    private long progress;
    /** 总字节 */
    private long fileLength;
    private boolean resetUrl;
    private boolean hasSpeedEdition;
    private String speedUrl;
    private String speedUrlMd5;
    private String toastMessage;
    private int identification;
    private boolean autoResume;
    /** 下载任务（不保存） */
    private transient TaskEntity taskEntity;
    private transient Object taskHandler;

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

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public String getApppackagename() {
        return apppackagename;
    }

    public void setApppackagename(String apppackagename) {
        this.apppackagename = apppackagename;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getApksavedpath() {
        return apksavedpath;
    }

    public void setApksavedpath(String apksavedpath) {
        this.apksavedpath = apksavedpath;
    }

    public long getHistoryId() {
        return historyId;
    }

    public void setHistoryId(long historyId) {
        this.historyId = historyId;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public String getAppMd5() {
        return appMd5;
    }

    public void setAppMd5(String appMd5) {
        this.appMd5 = appMd5;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getVersioncode() {
        return versioncode;
    }

    public void setVersioncode(int versioncode) {
        this.versioncode = versioncode;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public long getGameSize() {
        return gameSize;
    }

    public void setGameSize(long gameSize) {
        this.gameSize = gameSize;
    }

    public String getModName() {
        return modName;
    }

    public void setModName(String modName) {
        this.modName = modName;
    }

    public long getModListId() {
        return modListId;
    }

    public void setModListId(long modListId) {
        this.modListId = modListId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getAppstatus() {
        return appstatus;
    }

    public void setAppstatus(int appstatus) {
        this.appstatus = appstatus;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public long getFileLength() {
        return fileLength;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public boolean isResetUrl() {
        return resetUrl;
    }

    public void setResetUrl(boolean resetUrl) {
        this.resetUrl = resetUrl;
    }

    public boolean getHasSpeedEdition() {
        return hasSpeedEdition;
    }

    public void setHasSpeedEdition(boolean hasSpeedEdition) {
        this.hasSpeedEdition = hasSpeedEdition;
    }

    public String getSpeedUrl() {
        return speedUrl;
    }

    public void setSpeedUrl(String speedUrl) {
        this.speedUrl = speedUrl;
    }

    public String getSpeedUrlMd5() {
        return speedUrlMd5;
    }

    public void setSpeedUrlMd5(String speedUrlMd5) {
        this.speedUrlMd5 = speedUrlMd5;
    }

    public String getToastMessage() {
        return toastMessage;
    }

    public void setToastMessage(String toastMessage) {
        this.toastMessage = toastMessage;
    }

    public int getIdentification() {
        return identification;
    }

    public void setIdentification(int identification) {
        this.identification = identification;
    }

    public boolean isAutoResume() {
        return autoResume;
    }

    public void setAutoResume(boolean autoResume) {
        this.autoResume = autoResume;
    }

    public TaskEntity getTaskEntity() {
        return taskEntity;
    }

    public void setTaskEntity(TaskEntity taskEntity) {
        this.taskEntity = taskEntity;
    }

    public Object getTaskHandler() {
        return taskHandler;
    }

    public void setTaskHandler(Object taskHandler) {
        this.taskHandler = taskHandler;
    }

    /**
     * 同 apppackagename
     */
    public String getPackageName() {
        return apppackagename;
    }
}
