package com.zalrezo.gundam.manager;

import android.content.Intent;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.constants.Constants;
import com.zalrezo.gundam.download.DownloadStatueEnum;
import com.zalrezo.gundam.model.DownloadApkInfo;
import com.zalrezo.gundam.model.TopicListInfoResultInfo;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.gundam.utils.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * root 工具 APK 的下载: 进度以广告 "download_root_apk_action" / "SEND_DOWN_ACTION" 发出 (extra "dowdinfo_key"),
 * 失败时发 "root_error_action" (root_error_key 2)
 */
public class DownloadApkManager {

    public static final String DOWNLOAD_ROOT_APK_ACTION = "download_root_apk_action";
    public static final String SEND_DOWN_ACTION = "SEND_DOWN_ACTION";
    public static final String ROOT_ERROR_ACTION = "root_error_action";

    private static DownloadApkManager manager;
    private DownloadApkInfo mInfo;

    public static synchronized DownloadApkManager getInstance() {
        if (manager == null) {
            manager = new DownloadApkManager();
        }
        return manager;
    }

    /**
     * root 工具的下载信息; 已有时沿用 (保留下载状态)
     */
    public DownloadApkInfo createDownloadInfo() {
        TopicListInfoResultInfo tool = Util.initUpdate();
        if (mInfo == null || !tool.getDownPath().equals(mInfo.getUrl())) {
            DownloadApkInfo info = new DownloadApkInfo();
            info.setUrl(tool.getDownPath());
            info.setGameName(tool.getPackName());
            info.setSaveDir(Constants.APK_FILE);
            info.setSaveName(tool.getPackName() + ".apk");
            mInfo = info;
        }
        return mInfo;
    }

    public DownloadApkInfo getmInfo() {
        return mInfo;
    }

    public void startDownload(final DownloadApkInfo info) {
        mInfo = info;
        info.setDownloadStatue(DownloadStatueEnum.DOWNLOAD);
        info.setdSize(0);
        send(info);
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(info);
            }
        }, "root_apk_download").start();
    }

    private void download(DownloadApkInfo info) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(info.getUrl()).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            if (conn.getResponseCode() / 100 != 2) {
                throw new java.io.IOException("HTTP " + conn.getResponseCode());
            }
            info.setfSize(Math.max(conn.getContentLength(), 0));
            File dir = new File(info.getSaveDir());
            dir.mkdirs();
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(new File(dir, info.getSaveName()));
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    info.setdSize(info.getdSize() + n);
                    send(info);
                }
            } finally {
                out.close();
                in.close();
            }
            // 总大小未知 (无 Content-Length) 时, 完成后的进度为 100%
            info.setfSize(info.getdSize());
            send(info);
            info.setDownloadStatue(DownloadStatueEnum.INSTALL);
            send(info);
        } catch (Exception e) {
            CLog.e("DownloadApkManager", "download failed: " + e);
            info.setDownloadStatue(DownloadStatueEnum.FAILED);
            send(info);
            Intent error = new Intent(ROOT_ERROR_ACTION);
            error.putExtra("root_error_key", 2);
            BaseApplication.getInstance().sendBroadcast(error);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * 广播带发送时的状态和进度 (一份拷贝, 如系统传递 Intent 时一样), 下载线程之后的改动不影响已发出的广播
     */
    private void send(DownloadApkInfo info) {
        DownloadApkInfo sent = new DownloadApkInfo();
        sent.setUrl(info.getUrl());
        sent.setGameName(info.getGameName());
        sent.setSaveDir(info.getSaveDir());
        sent.setSaveName(info.getSaveName());
        sent.setdSize(info.getdSize());
        sent.setfSize(info.getfSize());
        sent.setDownloadStatue(info.getDownloadStatue());
        Intent intent = new Intent(DOWNLOAD_ROOT_APK_ACTION);
        intent.putExtra("dowdinfo_key", sent);
        BaseApplication.getInstance().sendBroadcast(intent);
        Intent down = new Intent(SEND_DOWN_ACTION);
        down.putExtra("dowdinfo_key", sent);
        BaseApplication.getInstance().sendBroadcast(down);
    }
}
