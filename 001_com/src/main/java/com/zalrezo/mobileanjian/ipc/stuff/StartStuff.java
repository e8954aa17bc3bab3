package com.zalrezo.mobileanjian.ipc.stuff;

/**
 * 启动 root 进程的参数
 */
public class StartStuff {

    public enum From {
        APP, BOOT
    }

    public From from = From.APP;
}
