package com.zalrezo.mobileanjian.ipc.interfaces;

/**
 * 脚本特殊命令回调
 */
public interface OnSpecialMqCmdCallback {
    void launchApp(String packageName);

    void killApp(String packageName);

    void keyPress(int keyCode);

    void inputText(String text);

    String getForegroundPackage();

    String getRunningPackages();
}
