package com.zalrezo.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用包工具
 */
public class PackageUtil {

    /**
     * 已安装的用户应用(非系统应用)
     */
    public static List<PackageInfo> getUserApp(Context context) {
        List<PackageInfo> apps = new ArrayList<PackageInfo>();
        List<PackageInfo> all = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : all) {
            if (info.applicationInfo != null
                    && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0
                    && !context.getPackageName().equals(info.packageName)) {
                apps.add(info);
            }
        }
        return apps;
    }

    public static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        return packageName != null && getPackageInfo(context, packageName) != null;
    }
}
