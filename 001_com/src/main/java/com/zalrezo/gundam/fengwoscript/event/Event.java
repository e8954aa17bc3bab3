package com.zalrezo.gundam.fengwoscript.event;

/**
 * EventBus 事件
 */
public class Event {

    /**
     * 广告列表已更新
     */
    public static class AdUpdate {
    }
}
