package com.torvenix.downframework.data.entity;

/**
 * 沙盒插件安装结果
 */
public class InstallSandboxEvent {
    private final boolean installStatus;

    public InstallSandboxEvent(boolean installStatus) {
        this.installStatus = installStatus;
    }

    public boolean isInstallStatus() {
        return installStatus;
    }
}
