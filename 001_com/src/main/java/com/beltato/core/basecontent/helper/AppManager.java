package com.beltato.core.basecontent.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

import java.util.Stack;

/**
 * 打开中的 Activity 栈, 以及退出应用
 */
public class AppManager {

    private static final Stack<Activity> activityStack = new Stack<Activity>();

    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * 移出栈并结束该 Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public int getStackActivity() {
        return activityStack.size();
    }

    public void finishAllActivity() {
        while (!activityStack.isEmpty()) {
            finishActivity(activityStack.peek());
        }
    }

    /**
     * 结束所有 Activity 并结束进程
     */
    public void AppExit(Context context) {
        try {
            finishAllActivity();
            Process.killProcess(Process.myPid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
