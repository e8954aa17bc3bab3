package com.beltato.download;

import android.content.Context;

import com.beltato.download.kernel.BaseDownloadInfo;
import com.beltato.download.kernel.DownloadWorkerSupervisor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 下载任务的入口: 按 identification 查找任务, 新建/继续, 暂停和取消任务
 */
public class BaseDownloadOperate {

    private static final Map<String, BaseDownloadInfo> TASKS = new ConcurrentHashMap<String, BaseDownloadInfo>();
    private static final Map<String, Boolean> PAUSED = new ConcurrentHashMap<String, Boolean>();

    /**
     * 没有该任务时返回 null
     */
    public static BaseDownloadInfo getDownloadInfo(Context context, String identification) {
        if (identification == null) {
            return null;
        }
        BaseDownloadInfo info = TASKS.get(identification);
        return info != null ? info : DownloadWorkerSupervisor.getDownloadInfo(identification);
    }

    public static void addNewDownloadTask(Context context, BaseDownloadInfo info) {
        if (info != null && info.getIdentification() != null) {
            PAUSED.remove(info.getIdentification());
            DownloadWorkerSupervisor.start(context, info);
        }
    }

    public static void cancelDownloadTask(Context context, BaseDownloadInfo info) {
        if (info != null && info.getIdentification() != null) {
            DownloadWorkerSupervisor.cancel(info);
        }
    }

    public static void pauseDownloadTask(Context context, BaseDownloadInfo info) {
        if (info != null && info.getIdentification() != null) {
            PAUSED.put(info.getIdentification(), Boolean.TRUE);
            DownloadWorkerSupervisor.pause(info);
        }
    }
}
