package com.zalrezo.gundam.manager.alarmtask;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.zalrezo.gundam.service.PushServices;

/**
 * 主页不可见时定时拉起推送服务
 */
public class AlarmTaskManager {

    private static final long INTERVAL = 5 * 60 * 1000;

    private static AlarmTaskManager instance;

    public static synchronized AlarmTaskManager getInstance() {
        if (instance == null) {
            instance = new AlarmTaskManager();
        }
        return instance;
    }

    private PendingIntent pendingIntent(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), PushServices.class);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getService(context.getApplicationContext(), 0, intent, flags);
    }

    public void setAlarmManagerTask(Context context) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am != null) {
            am.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + INTERVAL,
                    INTERVAL, pendingIntent(context));
        }
    }

    public void cancelAlarmManagerTask(Context context) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am != null) {
            am.cancel(pendingIntent(context));
        }
    }
}
