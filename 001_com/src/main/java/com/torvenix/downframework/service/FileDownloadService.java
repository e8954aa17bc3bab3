package com.torvenix.downframework.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.drasalia.basecommonlib.forum.event.NotifyExceptionEvent;
import com.drasalia.basecommonlib.forum.event.NotifyProgressEvent;
import com.drasalia.downframework.data.entity.AppInfo;
import com.drasalia.downframework.data.entity.TaskEntity;
import com.torvenix.downframework.data.AppCache;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 安装包下载：每个任务一个线程，进度与状态写回 AppInfo 并发出 {@link NotifyProgressEvent}，
 * 出错时发出 {@link NotifyExceptionEvent}
 */
public class FileDownloadService extends Service {
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final DownloadBinder binder = new DownloadBinder();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void startDownload(AppInfo appInfo, String dir, String fileName) {
        if (appInfo.getTaskHandler() instanceof Call && !((Call) appInfo.getTaskHandler()).isCanceled()) {
            return;
        }
        File file = new File(dir, fileName);
        file.getParentFile().mkdirs();
        appInfo.setApksavedpath(file.getAbsolutePath());
        TaskEntity task = new TaskEntity();
        appInfo.setTaskEntity(task);
        setState(appInfo, task, 1);
        Request request;
        try {
            request = new Request.Builder().url(appInfo.getDownloadUrl()).build();
        } catch (RuntimeException e) {
            fail(appInfo, task);
            return;
        }
        Call call = client.newCall(request);
        appInfo.setTaskHandler(call);
        new Thread(() -> run(call, appInfo, task, file), "download-" + appInfo.getAppid()).start();
    }

    private void run(Call call, AppInfo appInfo, TaskEntity task, File file) {
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            long total = body.contentLength();
            appInfo.setFileLength(total);
            task.setTotalSize(total);
            setState(appInfo, task, 2);
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                long done = 0;
                long lastNotify = 0;
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                    appInfo.setProgress(done);
                    task.setCompletedSize(done);
                    long now = System.currentTimeMillis();
                    if (now - lastNotify > 300) {
                        lastNotify = now;
                        notifyProgress(appInfo);
                    }
                }
            }
            appInfo.setTaskHandler(null);
            setState(appInfo, task, 5);
        } catch (IOException e) {
            Object current = appInfo.getTaskHandler();
            if (current != null && current != call) {
                return;
            }
            appInfo.setTaskHandler(null);
            if (call.isCanceled()) {
                setState(appInfo, task, 4);
            } else {
                fail(appInfo, task);
            }
        }
    }

    public void stopDownload(AppInfo appInfo) {
        Object handler = appInfo.getTaskHandler();
        if (handler instanceof Call) {
            ((Call) handler).cancel();
        }
        appInfo.setTaskHandler(null);
    }

    private void setState(AppInfo appInfo, TaskEntity task, int state) {
        appInfo.setState(state);
        task.setTaskStatus(state);
        AppCache.updateAppStatus(appInfo);
        notifyProgress(appInfo);
    }

    private void fail(AppInfo appInfo, TaskEntity task) {
        appInfo.setState(6);
        task.setTaskStatus(6);
        AppCache.updateAppStatus(appInfo);
        main.post(() -> EventBus.getDefault().postSticky(new NotifyExceptionEvent(appInfo)));
    }

    private void notifyProgress(AppInfo appInfo) {
        main.post(() -> EventBus.getDefault().postSticky(new NotifyProgressEvent(appInfo)));
    }

    public class DownloadBinder extends Binder {
        public FileDownloadService getService() {
            return FileDownloadService.this;
        }
    }
}
