package com.zalrezo.gundam.utils;

/**
 * 云挂机相关的开关
 */
public class HookUtil {

    /**
     * 是否显示推送内部测试弹窗(测试包才打开)
     */
    public static boolean showHookPopToast() {
        return false;
    }
}
