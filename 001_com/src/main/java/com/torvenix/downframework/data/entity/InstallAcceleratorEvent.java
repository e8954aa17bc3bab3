package com.torvenix.downframework.data.entity;

/**
 * 加速器安装(true)或卸载(false)
 */
public class InstallAcceleratorEvent {
    private final boolean installStatus;

    public InstallAcceleratorEvent(boolean installStatus) {
        this.installStatus = installStatus;
    }

    public boolean isInstallStatus() {
        return installStatus;
    }
}
