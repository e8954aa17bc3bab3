package com.drasalia.basecommonlib.utils;

/**
 * 本次运行使用的账号：启动时从本地保存的登录信息载入，登录完成后再次载入
 */
public class AccountUtils {
    private static long userId;
    private static String userName = "";
    private static String token = "";

    public static void init() {
        userId = SPUtils.getUserID();
        userName = SPUtils.getUserName();
        token = SPUtils.getToken();
    }

    public static long getUserId() {
        return userId;
    }

    public static String getUserName() {
        return userName;
    }

    public static String getToken() {
        return token;
    }

    /**
     * 本地是否保存了可用于自动登录的账号（token 或 账号 + 密码）
     */
    public static boolean hasSavedAccount() {
        return !android.text.TextUtils.isEmpty(SPUtils.getToken())
                || (!android.text.TextUtils.isEmpty(SPUtils.getUserName())
                && !android.text.TextUtils.isEmpty((String) SPUtils.get("password", "")));
    }
}
