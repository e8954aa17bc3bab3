package com.torvenix.downframework.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.drasalia.downframework.data.entity.AppInfo;
import com.torvenix.downframework.data.AppCache;
import com.torvenix.downframework.manage.MessageManage;

import java.io.File;

/**
 * 本地安装：打开系统安装界面，并把应用标为安装中
 */
public class AppInstallTask implements Runnable {
    private final Context context;
    private final MessageManage messageManage;
    private final String apkPath;
    private final long appId;

    /**
     * @param fileName 安装包保存路径
     * @param apkPath  安装包包名（未用到时可为空）
     */
    public AppInstallTask(Context context, MessageManage messageManage, String fileName, String apkPath, long appId) {
        this.context = context.getApplicationContext();
        this.messageManage = messageManage;
        this.apkPath = fileName;
        this.appId = appId;
    }

    @Override
    public void run() {
        File file = new File(apkPath);
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return;
        }
        AppInfo info = AppCache.getAppInfoById(appId);
        if (info != null) {
            info.setState(7);
            messageManage.sendMessage(0, info);
        }
    }
}
