/*
 * Wraps hidden Android system services, reached through ServiceManager or ActivityManagerNative,
 * in static helpers that query or change device state: the foreground process, the input method,
 * screen power and rotation, app stopping, background killing and clearing app data. Failures are
 * caught and printed, and the helpers return a fallback value instead of throwing. Clearing data
 * is made synchronous: ClearDataObserver receives the asynchronous completion callback and wakes
 * the thread that is waiting on it.
 */
package com.zalrezo.system;

import android.app.ActivityManager;
import android.app.ActivityManagerNative;
import android.app.IActivityManager;
import android.content.Context;
import android.content.pm.IPackageDataObserver;
import android.os.Build;
import android.os.IPowerManager;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.view.IWindowManager;

import com.android.internal.view.IInputMethodManager;
import com.zalrezo.mobileanjian.ipc.ClientService;

import java.util.List;

public final class SystemHelper {

    /**
     * Returns the name of the first listed process whose importance is exactly FOREGROUND or
     * VISIBLE. It returns "Refused!" when the list is null, when no process matches, or when the
     * call raises a RemoteException.
     */
    public static String getForegroundPackage() {
        IActivityManager activityManager = ActivityManagerNative.getDefault();
        try {
            List<ActivityManager.RunningAppProcessInfo> procList = activityManager.getRunningAppProcesses();
            if (procList == null)
                return "Refused!";

            for (ActivityManager.RunningAppProcessInfo appProcess : procList)
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        || appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
					new StringBuilder("getFgPackage ==> ").append(appProcess.processName);
                    return appProcess.processName;
                }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "Refused!";
    }

    /**
     * Passes a null token to setInputMethod, then sleeps 500 ms so the switch can take effect
     * before the caller continues. Any exception, including an interrupted sleep, is printed and
     * swallowed.
     */
    public static void switchInputMethod(String id) {
        IInputMethodManager mInputMethodService = IInputMethodManager.Stub.asInterface(ServiceManager.getService(Context.INPUT_METHOD_SERVICE));
        try {
            mInputMethodService.setInputMethod(null, id);
            Thread.sleep(500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void forceStopPackage(String pkgName) {
        IActivityManager am = ActivityManagerNative.getDefault();
        try {
            // Stops the package only for the user this process runs as.
            am.forceStopPackage(pkgName, android.os.UserHandle.myUserId());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static boolean isScreenOn() {
        boolean isScreenOn = false;
        try {
            IPowerManager pm = IPowerManager.Stub.asInterface(ServiceManager.getService(Context.POWER_SERVICE));
            // Devices below KITKAT_WATCH only offer isScreenOn, and newer ones use isInteractive.
            // On a RemoteException the method reports false.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH)
                isScreenOn = pm.isScreenOn();
            else
                isScreenOn = pm.isInteractive();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return isScreenOn;
    }

    public static int getScreenRotation() {
        int rotation = 0;
        IWindowManager wm = IWindowManager.Stub.asInterface(ServiceManager.getService(Context.WINDOW_SERVICE));
        try {
            // If getRotation throws, getDefaultDisplayRotation is tried instead. If both fail, the
            // initial 0 is returned.
            rotation = wm.getRotation();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                rotation = wm.getDefaultDisplayRotation();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return rotation;
    }

    private static void clearAppData(String packageName) {
        ClearDataObserver mClearDataObserver = new ClearDataObserver();
        IActivityManager am = ActivityManagerNative.getDefault();
        try {
            am.clearApplicationUserData(packageName, mClearDataObserver, android.os.UserHandle.myUserId());

            // Block until the observer reports that the data removal finished
            synchronized (mClearDataObserver) {
                // Looping on the flag, not a single wait, covers a callback that lands before wait
                // starts and spurious wakeups. Because interrupts are ignored, the thread can only
                // leave once the observer reports completion.
                while (!mClearDataObserver.completed) {
                    try {
                        mClearDataObserver.wait();
                    } catch (InterruptedException e) {
                        // Ignore;
                    }
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private static void killBackgroundApps() {
        try {
            IActivityManager am = ActivityManagerNative.getDefault();
            List<ActivityManager.RunningAppProcessInfo> processesList = am.getRunningAppProcesses();
            if (null == processesList) {
                return;
            }
            for (int i = 0; i < processesList.size(); i++) {
                ActivityManager.RunningAppProcessInfo appProcessInfo = processesList.get(i);
                // A larger importance value means a less important process. This keeps only
                // processes ranked below VISIBLE whose name does not contain
                // ClientService.pkgName, so the visible app and this client survive.
                if (!appProcessInfo.processName.contains(ClientService.pkgName) && appProcessInfo.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                    String[] pkgList = appProcessInfo.pkgList;
                    for (String pkg : pkgList) {
                        am.killBackgroundProcesses(pkg, android.os.UserHandle.myUserId()); // kill pkg
                    }
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the asynchronous callback from clearApplicationUserData and signals the waiting
     * thread through its own monitor.
     */
    public static final class ClearDataObserver extends IPackageDataObserver.Stub {

        @Override
        public final void onRemoveCompleted(final String packageName, final boolean succeeded) {
            synchronized (this) {
                // The flag is set while holding the lock and before notifyAll, so a waiter that
                // wakes always sees completed as true.
                completed = true;
                this.succeeded = succeeded;
                notifyAll();
            }
        }

        public boolean completed;

        boolean succeeded;
    }
}
