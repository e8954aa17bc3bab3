package com.drasalia.basecommonlib.event;

/**
 * 沙盒中自动安装并运行游戏
 */
public class ShaheAutoInstallAndRunEvent {
    private String packageName;

    public ShaheAutoInstallAndRunEvent() {
    }

    public ShaheAutoInstallAndRunEvent(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
