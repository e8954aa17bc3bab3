package com.zalrezo.gundam.manager.ydl;

import java.util.Locale;

/**
 * 云挂机的显示文本工具
 */
public class YDLHelper {

    /**
     * 剩余秒数 → "时:分:秒"(两位补零), 负数按 0
     */
    public static String getTimerFormat(long secondsLeft) {
        long seconds = Math.max(0, secondsLeft);
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
