/** Stand-in for VirtualApp (app sandbox engine): there is no sandbox here; it holds no apps and every install fails, while questions about the real device go to the PackageManager. */
package com.lody.virtual.client.core;

import android.content.Context;
import android.content.pm.PackageManager;

import com.lody.virtual.remote.InstallOptions;
import com.lody.virtual.remote.InstallResult;
import com.lody.virtual.remote.InstalledAppInfo;

import java.util.Collections;
import java.util.List;

public final class VirtualCore {

    private static final VirtualCore INSTANCE = new VirtualCore();

    private VirtualCore() {
    }

    public static VirtualCore get() {
        return INSTANCE;
    }

    private AppCallback appCallback;

    /** Hooks for the life of sandboxed apps; kept, but never called here (nothing runs in a sandbox). */
    public void setAppCallback(AppCallback callback) {
        this.appCallback = callback;
    }

    public AppCallback getAppCallback() {
        return appCallback;
    }

    private static Context context() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Throwable e) {
            return null;
        }
    }

    /** The device's own PackageManager (outside the sandbox). */
    public PackageManager getUnHookPackageManager() {
        Context c = context();
        return c == null ? null : c.getPackageManager();
    }

    public List<InstalledAppInfo> getInstalledApps(int flags) {
        return Collections.emptyList();
    }

    public InstalledAppInfo getInstalledAppInfo(String packageName, int flags) {
        return null;
    }

    public boolean isAppInstalled(String packageName) {
        return false;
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

    public InstallResult installPackageSync(String apkPath, InstallOptions options) {
        return InstallResult.makeFailure("The app sandbox is not available");
    }
}
