package com.zalrezo.gundam.vip.manager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.model.ScriptDownloadInfo;

/**
 * 广告应用下载的通知栏进度
 */
public class VipNotificationManager {

    private static final String CHANNEL_ID = "vip_download";
    private static VipNotificationManager manager;

    public static synchronized VipNotificationManager getInstance() {
        if (manager == null) {
            manager = new VipNotificationManager();
        }
        return manager;
    }

    public void showNotification(Context context, ScriptDownloadInfo info) {
        if (info == null) {
            return;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        int percent = info.getfSize() > 0 ? (int) (info.getdSize() * 100 / info.getfSize()) : 0;
        builder.setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(info.getSaveName())
                .setProgress(100, percent, false)
                .setOngoing(info.getState().getState() == com.beltato.download.BaseDownloadStateFactory.State.DOWNLOADING);
        nm.notify(info.getIdentification() == null ? 0 : info.getIdentification().hashCode(), builder.build());
    }
}
