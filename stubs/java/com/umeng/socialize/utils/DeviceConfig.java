/** Stand-in for the Umeng share/sign-in SDK: the SDK's application context (set when the SDK is first used, else the running Application). */
package com.umeng.socialize.utils;

import android.content.Context;

public class DeviceConfig {

    public static Context context = currentApplication();

    public static void setContext(Context c) {
        if (c != null) {
            context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
        }
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Throwable e) {
            return null;
        }
    }
}
