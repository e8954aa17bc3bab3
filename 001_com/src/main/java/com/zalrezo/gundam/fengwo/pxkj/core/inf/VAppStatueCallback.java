package com.zalrezo.gundam.fengwo.pxkj.core.inf;

import com.zalrezo.gundam.fengwo.pxkj.core.models.AppData;

/**
 * Listener for a virtual app's run, pre-state and failure events, each keyed by userId.
 */
public interface VAppStatueCallback {

    /**
     * 启动监听
     *
     * @param userId
     */
    void runCallback(int userId, String[] key, AppData data, int input);

    /**
     * 前狀態监听
     *
     * @param userId
     */
    void addCallback(int userId);

    /**
     * 失败
     *
     * @param userId
     */
    void failCallback(int userId);

}
