/** Stand-in for VirtualApp (app sandbox engine): one app installed in the sandbox. */
package com.lody.virtual.remote;

import android.content.pm.ApplicationInfo;

public class InstalledAppInfo {
    public String packageName;
    public String apkPath;
    private final int[] installedUsers;
    private final ApplicationInfo applicationInfo;

    public InstalledAppInfo(String packageName, String apkPath, ApplicationInfo applicationInfo, int[] installedUsers) {
        this.packageName = packageName;
        this.apkPath = apkPath;
        this.applicationInfo = applicationInfo;
        this.installedUsers = installedUsers;
    }

    public int[] getInstalledUsers() {
        return installedUsers.clone();
    }

    public ApplicationInfo getApplicationInfo(int userId) {
        return applicationInfo;
    }
}
