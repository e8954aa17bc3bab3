/*
 * Every static method here has an empty body, so calls have no effect, and isAppOnForeground
 * always returns false whatever the app's state.
 */
package com.zalrezo.gundam.tools.reyun;

import android.content.Context;

public class RYManager {
    public static void initSDK(Context context, String channel) {

    }

    public static void statisticalRegisterAccount() {

    }

    public static void statisticalAccount(String accountID) {

    }

    public static void statistActivity(Context activity) {

    }

    //检测程序是否在前台运行
    public static boolean isAppOnForeground() {
        return false;
    }

    public static void exitSDK() {

    }


}
