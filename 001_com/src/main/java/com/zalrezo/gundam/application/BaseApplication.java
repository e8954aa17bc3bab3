package com.zalrezo.gundam.application;

import com.example.arouter.ArouterApplcation;

/**
 * The older app's Application, in the parent chain of the one Application.
 */
public class BaseApplication extends ArouterApplcation {

    private static BaseApplication instance;

    /**
     * 当前是否临时 root; 退出程序时置为 true
     */
    public boolean currentIsTempRoot = false;

    private boolean paramsInited = false;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initParams();
    }

    /**
     * 初始化各管理类; 进程被回收后由页面再次调用, 已初始化过则不重复
     */
    public void initParams() {
        if (paramsInited) {
            return;
        }
        paramsInited = true;
    }

    /**
     * 程序退出前调用
     */
    public void onKillProcess() {
    }
}
