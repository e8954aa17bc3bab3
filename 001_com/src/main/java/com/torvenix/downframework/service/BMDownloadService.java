package com.torvenix.downframework.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.torvenix.downframework.manage.BMDownloadManager;

/**
 * 持有全局的下载管理器
 */
public class BMDownloadService extends Service {
    private static BMDownloadManager downloadManager;

    public static synchronized BMDownloadManager getDownloadManager(Context context) {
        if (downloadManager == null) {
            downloadManager = new BMDownloadManager(context.getApplicationContext());
        }
        return downloadManager;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
