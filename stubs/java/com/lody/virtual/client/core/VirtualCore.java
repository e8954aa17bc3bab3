/**
 * Stand-in for VirtualApp (app sandbox engine). No real sandbox runs here: an install records an app
 * installed on the device (found by its apk path) as installed in the sandbox, and a launch of such an
 * app plays the sandbox's part for the registered AppCallback (its process and first Activity, see
 * VActivityManager) without running any of the app's code. Questions about the real device go to the
 * PackageManager.
 */
package com.lody.virtual.client.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lody.virtual.remote.InstallOptions;
import com.lody.virtual.remote.InstallResult;
import com.lody.virtual.remote.InstalledAppInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class VirtualCore {

    private static final VirtualCore INSTANCE = new VirtualCore();

    /** The apps installed in the sandbox, by package name. */
    private final Map<String, InstalledAppInfo> installed = new LinkedHashMap<>();

    private VirtualCore() {
    }

    public static VirtualCore get() {
        return INSTANCE;
    }

    private AppCallback appCallback;

    /** Hooks for the life of sandboxed apps; VActivityManager calls them when it launches an app. */
    public void setAppCallback(AppCallback callback) {
        this.appCallback = callback;
    }

    public AppCallback getAppCallback() {
        return appCallback;
    }

    /** The host app, in whose process the sandbox runs. */
    public Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Throwable e) {
            return null;
        }
    }

    /** The device's own PackageManager (outside the sandbox). */
    public PackageManager getUnHookPackageManager() {
        Context c = getContext();
        return c == null ? null : c.getPackageManager();
    }

    public synchronized List<InstalledAppInfo> getInstalledApps(int flags) {
        return new ArrayList<>(installed.values());
    }

    public synchronized InstalledAppInfo getInstalledAppInfo(String packageName, int flags) {
        return installed.get(packageName);
    }

    public synchronized boolean isAppInstalled(String packageName) {
        return installed.containsKey(packageName);
    }

    /** Whether the package is installed on the device itself. */
    public boolean isOutsideInstalled(String packageName) {
        PackageManager pm = getUnHookPackageManager();
        if (pm == null || packageName == null) {
            return false;
        }
        try {
            pm.getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isRun64BitProcess(String packageName) {
        return false;
    }

    /** Installs the apk for user 0: the device app whose apk this is, or the apk file's own package. */
    public InstallResult installPackageSync(String apkPath, InstallOptions options) {
        PackageManager pm = getUnHookPackageManager();
        if (pm == null || apkPath == null) {
            return InstallResult.makeFailure("No apk to install");
        }
        ApplicationInfo app = null;
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            ApplicationInfo ai = info.applicationInfo;
            if (ai != null && (apkPath.equals(ai.sourceDir) || apkPath.equals(ai.publicSourceDir))) {
                app = ai;
            }
        }
        if (app == null) {
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, 0);
            app = archive == null ? null : archive.applicationInfo;
        }
        if (app == null) {
            return InstallResult.makeFailure("Not an apk: " + apkPath);
        }
        InstallResult result = new InstallResult();
        synchronized (this) {
            result.isUpdate = installed.containsKey(app.packageName);
            installed.put(app.packageName, new InstalledAppInfo(app.packageName, apkPath, app, new int[]{0}));
        }
        result.isSuccess = true;
        result.packageName = app.packageName;
        return result;
    }

    /** The Intent that opens the sandboxed app's launcher Activity, or null when it is not installed. */
    public Intent getLaunchIntent(String packageName, int userId) {
        if (!isAppInstalled(packageName)) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
        PackageManager pm = getUnHookPackageManager();
        Intent launch = pm == null ? null : pm.getLaunchIntentForPackage(packageName);
        if (launch != null && launch.getComponent() != null) {
            intent.setComponent(launch.getComponent());
        }
        return intent;
    }
}
