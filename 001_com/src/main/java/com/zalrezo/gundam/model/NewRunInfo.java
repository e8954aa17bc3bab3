package com.zalrezo.gundam.model;

/**
 * 最近运行的脚本: 帖子信息和开始运行的时间
 */
public class NewRunInfo extends TwitterInfo {
    private static final long serialVersionUID = 1L;
    private String StartTime;

    public String getStartTime() {
        return StartTime;
    }
}
