package com.zalrezo.mobileanjian.ipc.stuff;

/**
 * 脚本应用的属性 (分时计费日志用)
 */
public class AppAttr {

    private static String appId = "";
    private static String efinVersion = "";
    private static boolean efinFree;

    public static String getAppId() {
        return appId;
    }

    public static String getEfinVersion() {
        return efinVersion;
    }

    public static boolean isEfinFree() {
        return efinFree;
    }
}
