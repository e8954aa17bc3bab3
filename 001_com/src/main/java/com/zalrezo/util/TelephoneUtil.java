package com.zalrezo.util;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备信息
 */
public class TelephoneUtil {

    /**
     * 设备标识 (无电话权限时用 ANDROID_ID)
     */
    public static String getIMEI(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static float getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
