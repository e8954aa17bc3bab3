package com.lanberix.assistant.cloudphone.util;

import android.app.ActivityManager;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

/**
 * 页面/进程状态
 */
public class Utils {
    /** True when an activity of this class is alive in the app's stack. */
    public static boolean isActivityExisted(String className) {
        for (android.app.Activity activity : ActivityUtils.getActivityList()) {
            if (activity.getClass().getName().equals(className) && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /** True when the app's process is not in the foreground. */
    public static boolean isAppBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return true;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(context.getPackageName())) {
                return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return true;
    }
}
