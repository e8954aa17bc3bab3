package com.drasalia.basecommonlib.utils;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 按路由路径打开页面
 */
public class ARouterUtils {

    public static void byPathParams(Bundle bundle, String path) {
        ARouter.getInstance().build(path).with(bundle).navigation();
    }
}
