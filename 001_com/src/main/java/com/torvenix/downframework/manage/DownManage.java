package com.torvenix.downframework.manage;

import android.content.Context;

import com.drasalia.downframework.data.entity.AppInfo;
import com.lidroid.xutils.exception.DbException;
import com.torvenix.downframework.service.BMDownloadService;

/**
 * 下载按钮的动作：下载中则暂停，已有记录则继续，否则新建下载
 */
public class DownManage {
    private static DownManage instance;

    public static synchronized DownManage getInstance() {
        if (instance == null) {
            instance = new DownManage();
        }
        return instance;
    }

    public void down(Context context, AppInfo appInfo, boolean isAddTask) {
        BMDownloadManager manager = BMDownloadService.getDownloadManager(context);
        try {
            int state = appInfo.getState();
            AppInfo listed = manager.getDownloadInfo(appInfo.getAppid());
            if (listed != null && (state == 0 || state == 1 || state == 2)) {
                manager.stopDownloadOkHttp(listed);
            } else if (listed != null) {
                manager.resumeDownloadOkhttp(listed, null);
            } else if (isAddTask) {
                manager.addNewDownloadForGameOkhttp(appInfo, null);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
