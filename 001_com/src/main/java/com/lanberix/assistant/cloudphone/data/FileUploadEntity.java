package com.lanberix.assistant.cloudphone.data;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * 上传到云手机的一个文件 (本地数据库一行). key = 云手机 instanceId + 本地路径; currentProgress -1 = 已结束,
 * isFailed tells success and failure apart.
 */
@Entity
public class FileUploadEntity {
    @Id
    private Long id;
    private String filePath;
    @Unique
    private String key;
    private long currentProgress;
    private long totalProgress;
    private boolean isFailed;
    private String fileName;
    private boolean isApkFile;
    private boolean isInstalled;
    private String appUrl;
    private String instanceId;
    private String packageName;
    /** 云手机上的目标文件夹 */
    private String sourcePath;
    private String uploadTime;

    @Generated(hash = 1354851326)
    public FileUploadEntity(Long id, String filePath, String key, long currentProgress, long totalProgress,
                            boolean isFailed, String fileName, boolean isApkFile, boolean isInstalled, String appUrl,
                            String instanceId, String packageName, String sourcePath, String uploadTime) {
        this.id = id;
        this.filePath = filePath;
        this.key = key;
        this.currentProgress = currentProgress;
        this.totalProgress = totalProgress;
        this.isFailed = isFailed;
        this.fileName = fileName;
        this.isApkFile = isApkFile;
        this.isInstalled = isInstalled;
        this.appUrl = appUrl;
        this.instanceId = instanceId;
        this.packageName = packageName;
        this.sourcePath = sourcePath;
        this.uploadTime = uploadTime;
    }

    @Generated(hash = 1183466014)
    public FileUploadEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(long currentProgress) {
        this.currentProgress = currentProgress;
    }

    public long getTotalProgress() {
        return totalProgress;
    }

    public void setTotalProgress(long totalProgress) {
        this.totalProgress = totalProgress;
    }

    public boolean getIsFailed() {
        return isFailed;
    }

    public void setIsFailed(boolean isFailed) {
        this.isFailed = isFailed;
    }

    public void setFailed(boolean failed) {
        this.isFailed = failed;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean getIsApkFile() {
        return isApkFile;
    }

    public void setIsApkFile(boolean isApkFile) {
        this.isApkFile = isApkFile;
    }

    public boolean getIsInstalled() {
        return isInstalled;
    }

    public void setIsInstalled(boolean isInstalled) {
        this.isInstalled = isInstalled;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }
}
