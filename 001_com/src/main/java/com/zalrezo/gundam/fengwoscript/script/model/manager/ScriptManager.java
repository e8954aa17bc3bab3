package com.zalrezo.gundam.fengwoscript.script.model.manager;

import com.zalrezo.gundam.fengwo.pxkj.script.manager.PXKJScriptManager;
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

    /**
     * 当前脚本是否为 uip 脚本
     */
    public volatile boolean isUip = false;

    public boolean isExistLcFile() {
        return PXKJScriptManager.getInstance().isExistLcFile();
    }

    public boolean isExistUIPFile() {
        return PXKJScriptManager.getInstance().isExistUIPFile();
    }

    public boolean isRunningScript() {
        return MqRunnerLite.getInstance().isScriptStarted();
    }

    /**
     * 保存当前脚本界面的设置(.uicfg), 脚本界面由 PXKJScriptManager 加载
     */
    public String saveUIConfig() {
        return PXKJScriptManager.getInstance().saveUIConfig();
    }

    /**
     * 退出时停止脚本
     */
    public void onDestory() {
        MqRunnerLite.getInstance().stop();
    }
}
