package com.zalrezo.gundam.manager.ydl;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 每秒扣减当前订单的剩余时长
 */
public class YDLTimerTaskManager {

    private static final long PERIOD = 1000;

    private static YDLTimerTaskManager instance;

    private Timer mTimer;

    public static synchronized YDLTimerTaskManager getInstance() {
        if (instance == null) {
            instance = new YDLTimerTaskManager();
        }
        return instance;
    }

    public synchronized void startTimer() {
        cancleTimer();
        mTimer = new Timer("ydl-timer", true);
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                YDLManager manager = YDLManager.getInstance();
                if (manager.currentOrderTimeOut > 0) {
                    manager.currentOrderTimeOut = Math.max(0, manager.currentOrderTimeOut - PERIOD);
                }
            }
        }, PERIOD, PERIOD);
    }

    public synchronized void cancleTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
