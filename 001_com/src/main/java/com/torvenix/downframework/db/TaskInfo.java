package com.torvenix.downframework.db;

/**
 * task_info 表的一行：任务类型、用户、应用与启动时长
 */
public class TaskInfo {
    private int type;
    private long userId;
    private long appId;
    private long launchTime;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public long getLaunchTime() {
        return launchTime;
    }

    public void setLaunchTime(long launchTime) {
        this.launchTime = launchTime;
    }
}
