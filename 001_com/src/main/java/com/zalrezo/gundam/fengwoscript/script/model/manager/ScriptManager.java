package com.zalrezo.gundam.fengwoscript.script.model.manager;

import com.zalrezo.mobileanjian.ipc.script.MqRunnerLite;

/**
 * 脚本管理
 */
public class ScriptManager {
    private static ScriptManager manager;

    private ScriptManager() {
    }

    public static synchronized ScriptManager getInstance() {
        if (manager == null) {
            manager = new ScriptManager();
        }
        return manager;
    }

    public boolean isRunningScript() {
        return MqRunnerLite.getInstance().isScriptStarted();
    }
}
