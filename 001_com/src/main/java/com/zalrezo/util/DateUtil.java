package com.zalrezo.util;

/**
 * 时间工具
 */
public class DateUtil {

    /**
     * 从 startTime 到现在经过的毫秒数
     */
    public static long testDate(long startTime) {
        return System.currentTimeMillis() - startTime;
    }
}
