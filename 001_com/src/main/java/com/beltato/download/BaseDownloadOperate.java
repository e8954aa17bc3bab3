package com.beltato.download;

import android.content.Context;

import com.beltato.download.kernel.BaseDownloadInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 下载任务的入口: 按 identification 查找任务, 暂停任务
 */
public class BaseDownloadOperate {

    private static final Map<String, BaseDownloadInfo> TASKS = new ConcurrentHashMap<String, BaseDownloadInfo>();
    private static final Map<String, Boolean> PAUSED = new ConcurrentHashMap<String, Boolean>();

    /**
     * 没有该任务时返回 null
     */
    public static BaseDownloadInfo getDownloadInfo(Context context, String identification) {
        return identification == null ? null : TASKS.get(identification);
    }

    public static void pauseDownloadTask(Context context, BaseDownloadInfo info) {
        if (info != null && info.getIdentification() != null) {
            PAUSED.put(info.getIdentification(), Boolean.TRUE);
        }
    }
}
