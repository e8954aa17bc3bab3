package com.zalrezo.mobileanjian.ipc.interfaces;

/**
 * 脚本状态观察者
 */
public interface ScriptStateObserver {
    void onStartScript();

    void onScriptIsRunning();

    void onStopScript(int errCode, String extraLog);
}
