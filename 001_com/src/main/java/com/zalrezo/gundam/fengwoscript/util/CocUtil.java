package com.zalrezo.gundam.fengwoscript.util;

import android.content.Context;

import com.zaldetec.kaifaban.guagua.Util;

/**
 * 设备判断(网页通过 JS 接口查询)
 */
public class CocUtil {

    /**
     * 是否为模拟器
     */
    public static boolean isEmulator(Context context) {
        return Util.isEmulator();
    }

    public static boolean isEmulator1(Context context) {
        return isEmulator(context);
    }
}
