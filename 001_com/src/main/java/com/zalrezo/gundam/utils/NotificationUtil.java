package com.zalrezo.gundam.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.model.UmmPushResultInfo;

/**
 * 通知栏消息
 */
public class NotificationUtil {

    private static final String CHANNEL_ID = "gundam_push";

    private static int defaults = 0;

    private static int notifyId = 1000;

    /**
     * 设置之后通知的提醒方式
     */
    public static void setNotificationConfig(Context context, UmmPushResultInfo info) {
        int d = 0;
        if (info.isPlayLights()) {
            d |= NotificationCompat.DEFAULT_LIGHTS;
        }
        if (info.isPlayVibrate()) {
            d |= NotificationCompat.DEFAULT_VIBRATE;
        }
        if (info.isPlaySound()) {
            d |= NotificationCompat.DEFAULT_SOUND;
        }
        defaults = d;
    }

    /**
     * 显示一条通知, 点击打开 intent
     */
    public static void showNotification(Context context, String title, String content, String ticker, Intent intent) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, ticker, NotificationManager.IMPORTANCE_DEFAULT));
        }
        int id = notifyId++;
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pi = PendingIntent.getActivity(context, id, intent, flags);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(content)
                .setDefaults(defaults)
                .setAutoCancel(true)
                .setContentIntent(pi);
        nm.notify(id, builder.build());
    }
}
