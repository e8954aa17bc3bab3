package com.zalrezo.gundam.fengwo.pxkj.tools.common;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * 引擎需要的当前游戏页面
 */
public class PXKJEnginUtils {
    private static WeakReference<Activity> sTopActivity;

    /**
     * 保存最上层 (刚 resume) 的游戏页面
     */
    public static void saveTopActivity(Activity activity) {
        sTopActivity = new WeakReference<>(activity);
    }
}
