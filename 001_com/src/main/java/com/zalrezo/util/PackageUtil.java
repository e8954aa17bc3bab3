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

    /**
     * 全部已安装应用
     */
    public static List<PackageInfo> getInstalledPackages(Context context) {
        return context.getPackageManager().getInstalledPackages(0);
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

    /**
     * 打开安装界面安装 APK 文件
     */
    public static void installApplicationNormal(Context context, java.io.File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(android.net.Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void installApplicationNormal(Context context, String filePath) {
        installApplicationNormal(context, new java.io.File(filePath));
    }

    /**
     * 启动应用; 未安装时不做任何事
     */
    public static void lanuchApk(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 打开已安装的应用; 未安装时抛出 NameNotFoundException
     */
    public static void getOpenApp(Context context, String packageName) throws android.content.pm.PackageManager.NameNotFoundException {
        context.getPackageManager().getPackageInfo(packageName, 0);
        lanuchApk(context, packageName);
    }

    /**
     * 通过 root 安装 APK (pm install); 无 root 时返回 false
     */
    public static boolean installPackage(String filePath) {
        try {
            Process process = Runtime.getRuntime().exec(new String[]{"su", "-c", "pm install -r \"" + filePath + "\""});
            return process.waitFor() == 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
