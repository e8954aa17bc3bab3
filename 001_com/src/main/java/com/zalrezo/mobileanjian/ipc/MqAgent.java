package com.zalrezo.mobileanjian.ipc;

import android.content.Context;

/**
 * App side of the root script-engine link (plain stand-in side: no root process runs here).
 * It keeps whether a script runs; stopRootIpc closes the link, which stops the script.
 */
public class MqAgent {

    private static MqAgent instance;

    private volatile boolean runningScript;

    public static synchronized MqAgent getInstance() {
        if (instance == null) {
            instance = new MqAgent();
        }
        return instance;
    }

    public boolean isRunningScript() {
        return runningScript;
    }

    /**
     * 关闭与 root 进程的连接, 运行中的脚本随之停止
     */
    public void stopRootIpc(Context context) {
        runningScript = false;
    }
}
