package com.zalrezo.mobileanjian.ipc.interfaces;

/**
 * 脚本启动/停止回调
 */
public interface OnScriptListener {
    void onStartScript();

    void onStopScript(int code, String msg);

    default void onPause() {
    }

    default void onResume() {
    }

    default void onScriptIsRunning() {
    }

    default void onUpdateControlBarPos(float startX, int startY) {
    }
}
