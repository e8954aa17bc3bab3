package com.drasalia.basecommonlib.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 脚本包（游戏的脚本版安装包）；下载过的保存在本地数据库
 */
@Entity
public class DownloadScriptBean {
    @Id(autoincrement = true)
    private Long id;
    private String scriptName;
    private String authorName;
    private String icon;
    private String introduce;
    private String packageName;
    private String downloadUrl;
    private String createTime;
    private long size;
    /** 0 未下载，其他为已下载 */
    private int state;

    @Generated(hash = 1588393412)
    public DownloadScriptBean(Long id, String scriptName, String authorName, String icon, String introduce,
                              String packageName, String downloadUrl, String createTime, long size, int state) {
        this.id = id;
        this.scriptName = scriptName;
        this.authorName = authorName;
        this.icon = icon;
        this.introduce = introduce;
        this.packageName = packageName;
        this.downloadUrl = downloadUrl;
        this.createTime = createTime;
        this.size = size;
        this.state = state;
    }

    @Generated(hash = 1009155133)
    public DownloadScriptBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getScriptName() {
        return scriptName;
    }

    public void setScriptName(String scriptName) {
        this.scriptName = scriptName;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
