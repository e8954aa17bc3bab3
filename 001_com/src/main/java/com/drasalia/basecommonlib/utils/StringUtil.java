package com.drasalia.basecommonlib.utils;

import android.text.TextUtils;

/**
 * 字符串工具
 */
public class StringUtil {

    public static boolean isNullString(String str) {
        return TextUtils.isEmpty(str) || "null".equalsIgnoreCase(str.trim());
    }

    public static String setNotNullString(String str) {
        return isNullString(str) ? "" : str;
    }
}
