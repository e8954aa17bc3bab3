package com.zalrezo.gundam.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.zalrezo.util.PackageUtil;

/**
 * 版本工具
 */
public class UpDateVersionUtil {

    /** 蜂窝默认版(父版本)的包名 */
    private static final String FENGWO_DEFAULT_PACKAGE = "com.zalrezo.gundam";

    /**
     * 本机是否装有蜂窝默认版(本应用为子版本时才会为真)
     */
    public static boolean haveFengWoDefaultVersion(Context context) {
        return !FENGWO_DEFAULT_PACKAGE.equals(context.getPackageName())
                && PackageUtil.isPackageInstalled(context, FENGWO_DEFAULT_PACKAGE);
    }

    public static int getPackageVersionCode(Context context) {
        return getPackageVersionCode(context, context.getPackageName());
    }

    public static int getPackageVersionCode(Context context, String packageName) {
        PackageInfo info = PackageUtil.getPackageInfo(context, packageName);
        return info == null ? 0 : info.versionCode;
    }

    public static String getPackageVersionName(Context context) {
        PackageInfo info = PackageUtil.getPackageInfo(context, context.getPackageName());
        return info == null ? "" : info.versionName;
    }
}
