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

    /**
     * 比例 (0-1) 转为百分比文字, 如 "45%"
     */
    public static String getMemoryPercentString(float percent) {
        return (int) (percent * 100) + "%";
    }
}
