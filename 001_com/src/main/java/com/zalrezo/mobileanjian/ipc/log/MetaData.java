package com.zalrezo.mobileanjian.ipc.log;

import android.content.Context;

/**
 * 宿主 APP 的信息
 */
public class MetaData {

    private static MetaData instance;

    public boolean isAnjian;
    public String appName;
    public String packageName;

    public static synchronized MetaData getInstance() {
        if (instance == null) {
            instance = new MetaData();
        }
        return instance;
    }

    public void init(Context context) {
        packageName = context.getPackageName();
        isAnjian = "com.zalrezo.mobileanjian".equals(packageName);
        appName = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
}
