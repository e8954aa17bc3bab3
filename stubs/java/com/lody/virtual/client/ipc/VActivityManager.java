/**
 * Stand-in for VirtualApp (app sandbox engine): starts a sandboxed app as the sandbox does for the
 * registered AppCallback, with no code of the app run: its process (a StubApplication of that package)
 * is started once per user, then its first Activity is shown in the host's StubActivity.
 */
package com.lody.virtual.client.ipc;

import android.content.Context;
import android.content.Intent;

import com.lody.virtual.client.core.AppCallback;
import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.client.stub.StubActivity;
import com.lody.virtual.client.stub.StubApplication;

import java.util.HashMap;
import java.util.Map;

public final class VActivityManager {

    private static final VActivityManager INSTANCE = new VActivityManager();

    /** The running apps' processes, by package name and user. */
    private final Map<String, StubApplication> running = new HashMap<>();

    public static VActivityManager get() {
        return INSTANCE;
    }

    public synchronized boolean isAppRunning(String packageName, int userId) {
        return running.containsKey(packageName + "/" + userId);
    }

    /** The process of a running app, or null. */
    public synchronized StubApplication getApplication(String packageName, int userId) {
        return running.get(packageName + "/" + userId);
    }

    /** Starts the sandboxed app the Intent names; -1 when it is not installed in the sandbox. */
    public int startActivity(Intent intent, int userId) {
        String pkg = intent == null ? null : intent.getPackage() != null ? intent.getPackage()
                : intent.getComponent() == null ? null : intent.getComponent().getPackageName();
        Context host = VirtualCore.get().getContext();
        if (pkg == null || host == null || !VirtualCore.get().isAppInstalled(pkg)) {
            return -1;
        }
        synchronized (this) {
            if (!isAppRunning(pkg, userId)) {
                AppCallback callback = VirtualCore.get().getAppCallback();
                if (callback != null) {
                    callback.beforeStartApplication(pkg, pkg, host);
                }
                StubApplication app = new StubApplication(host, pkg);
                if (callback != null) {
                    callback.beforeApplicationCreate(pkg, pkg, app);
                }
                app.onCreate();
                if (callback != null) {
                    callback.afterApplicationCreate(pkg, pkg, app);
                }
                running.put(pkg + "/" + userId, app);
            }
        }
        host.startActivity(new Intent(host, StubActivity.class)
                .putExtra(StubActivity.EXTRA_INTENT, intent)
                .putExtra(StubActivity.EXTRA_USER, userId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return 0;
    }
}
