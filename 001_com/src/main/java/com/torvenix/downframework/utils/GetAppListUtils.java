package com.torvenix.downframework.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.drasalia.downframework.data.entity.AppInfo;

/**
 * 按本机安装情况设置下载记录的安装状态
 */
public class GetAppListUtils {

    /**
     * appstatus：已安装（本机或沙盒）为 1，本机版本低于记录版本为 2，未安装为 0
     */
    public static void installUpdate(Context context, AppInfo appInfo, boolean installedInSandbox) {
        if (appInfo == null) {
            return;
        }
        PackageInfo packageInfo = AppUtil.queryAppInfoByName(context, appInfo.getApppackagename());
        if (packageInfo != null) {
            appInfo.setAppstatus(packageInfo.versionCode < appInfo.getVersioncode() ? 2 : 1);
        } else if (installedInSandbox) {
            appInfo.setAppstatus(1);
        } else if (appInfo.getAppstatus() == 1 || appInfo.getAppstatus() == 2) {
            appInfo.setAppstatus(0);
        }
    }
}
