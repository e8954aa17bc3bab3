package com.lanberix.assistant.cloudphone.util;

/**
 * 防止重复点击
 */
public class ClickFilter {
    private static final long INTERVAL = 500L;
    private static long lastClickTime;

    /** True when the last accepted click was less than 0.5 s ago; the click is then to be dropped. */
    public static boolean filter() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
