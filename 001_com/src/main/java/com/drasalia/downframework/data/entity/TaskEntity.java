package com.drasalia.downframework.data.entity;

/**
 * 进行中的下载任务：taskStatus 0 等待，1 连接中，2 下载中，3 暂停，4 取消，5 完成，6 出错
 */
public class TaskEntity {
    private int taskStatus;
    private long completedSize;
    private long totalSize;

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public long getCompletedSize() {
        return completedSize;
    }

    public void setCompletedSize(long completedSize) {
        this.completedSize = completedSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }
}
