package com.zalrezo.gundam.fengwo.pxkj.tools.constans;

/**
 * PXKJ EventBus事件
 */
public class PXKJEvent {
    /**
     * 引擎AIDL连接成功
     */
    public static class PXKJEnginConnectionEvent {
    }
}
