package com.torvenix.downframework.utils;

import android.text.TextUtils;

import com.drasalia.basecommonlib.widget.BaseActionBar;
import com.drasalia.downframework.data.entity.AppInfo;
import com.torvenix.downframework.service.BMDownloadService;

import java.util.List;

/**
 * 下载状态判断。state：0 等待，1 连接中，2 下载中，3 暂停，4 停止，5 完成，6 出错，7 安装中，8 文件丢失；
 * appstatus：0 未安装，1 已安装，2 有更新，3 安装中
 */
public class DownUtil {

    /** 新安装包已下载完成 */
    public static boolean isDownloaded(int state, int appstatus) {
        return state == 5 && appstatus == 0;
    }

    /** 更新包已下载完成 */
    public static boolean isUpdateDownloaded(int state, int appstatus) {
        return state == 5 && appstatus == 2;
    }

    /** 是否显示下载进度条 */
    public static boolean showDownLoadBar(int state, int appstatus) {
        return appstatus != 1 && state >= 0 && state <= 4;
    }

    /** 标题栏下载按钮的红点：有进行中（0..4）或安装中的任务时显示 */
    public static void initDownStatus(BaseActionBar actionBar) {
        if (actionBar == null) {
            return;
        }
        boolean isDownload = false;
        List<AppInfo> downInfos = BMDownloadService.getDownloadManager(actionBar.getContext()).getDownloadInfoList();
        if (downInfos != null) {
            for (AppInfo info : downInfos) {
                if ((info.getState() >= 0 && info.getState() <= 4 || info.getAppstatus() == 3)
                        && !TextUtils.equals("com.google.android.gms", info.getApppackagename())
                        && !TextUtils.equals("com.android.vending", info.getApppackagename())) {
                    isDownload = true;
                }
            }
        }
        actionBar.setHasDownload(isDownload);
    }
}
