package com.zalrezo.util;

/**
 * 字符串工具
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNullString(String str) {
        return isEmpty(str) || "null".equalsIgnoreCase(str.trim());
    }

    public static String setNotNullString(String str) {
        return str == null ? "" : str;
    }
}
