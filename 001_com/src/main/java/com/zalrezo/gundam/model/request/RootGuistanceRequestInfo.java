package com.zalrezo.gundam.model.request;

/**
 * 取 root 工具队列的参数: 队列类型
 */
public class RootGuistanceRequestInfo extends BaseRequestInfo {

    private Integer QueueType;

    public void setQueueType(int queueType) {
        QueueType = queueType;
    }
}
