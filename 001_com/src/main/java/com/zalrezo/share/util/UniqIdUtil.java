package com.zalrezo.share.util;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备唯一标识
 */
public class UniqIdUtil {

    public static String getUniqId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
