package com.beltato.download.kernel;

import android.content.Context;
import android.content.Intent;

import com.beltato.download.BaseDownloadStateFactory;
import com.beltato.download.BaseDownloadWorker;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 所有下载任务 (按 identification) 和正在运行的下载; 状态变化以广播通知下载控件
 */
public class DownloadWorkerSupervisor {

    public static final String ACTION_STATE_CHANGED = "com.beltato.download.action.STATE_CHANGED";
    public static final String EXTRA_IDENTIFICATION = "identification";

    private static final Map<String, BaseDownloadInfo> INFOS = new ConcurrentHashMap<String, BaseDownloadInfo>();
    private static final Map<String, BaseDownloadWorker> WORKERS = new ConcurrentHashMap<String, BaseDownloadWorker>();
    private static Context sContext;

    public static BaseDownloadInfo getDownloadInfo(String identification) {
        return identification == null ? null : INFOS.get(identification);
    }

    public static void put(BaseDownloadInfo info) {
        INFOS.put(info.getIdentification(), info);
    }

    public static synchronized void start(Context context, BaseDownloadInfo info) {
        if (context != null) {
            sContext = context.getApplicationContext();
        }
        BaseDownloadInfo previous = INFOS.get(info.getIdentification());
        put(info);
        if (WORKERS.containsKey(info.getIdentification()) && previous != null
                && !BaseDownloadStateFactory.getDownloadPausingState().equals(previous.getState())) {
            return;
        }
        BaseDownloadWorker worker = new BaseDownloadWorker(info);
        WORKERS.put(info.getIdentification(), worker);
        changeState(info, BaseDownloadStateFactory.getDownloadWaitState());
        if (info.getCallBack() != null) {
            info.getCallBack().onDownloadWait(info.getIdentification());
        }
        new Thread(worker, "download_" + info.getSaveName()).start();
    }

    public static void pause(BaseDownloadInfo info) {
        BaseDownloadWorker worker = WORKERS.get(info.getIdentification());
        if (worker != null) {
            if (info.getCallBack() != null) {
                info.getCallBack().onDownloadPausing(info.getIdentification());
            }
            changeState(info, BaseDownloadStateFactory.getDownloadPausingState());
            worker.pause();
        }
    }

    public static void cancel(BaseDownloadInfo info) {
        pause(info);
        INFOS.remove(info.getIdentification());
        if (info.getCallBack() != null) {
            info.getCallBack().onDownloadCanceled(info.getIdentification());
        }
        info.setState(BaseDownloadStateFactory.getDownloadNewState());
        notifyChanged(info);
        // 取消后重新开始下载, 不从已下载处继续
        if (info.getSaveName() != null) {
            new File(info.getSaveDir(), info.getSaveName()).delete();
        }
    }

    public static void workerEnded(BaseDownloadInfo info, BaseDownloadWorker worker) {
        WORKERS.remove(info.getIdentification(), worker);
    }

    public static void changeState(BaseDownloadInfo info, BaseDownloadStateFactory.DownloadState state) {
        info.setState(state);
        notifyChanged(info);
    }

    public static void notifyChanged(BaseDownloadInfo info) {
        if (sContext != null) {
            Intent intent = new Intent(ACTION_STATE_CHANGED);
            intent.putExtra(EXTRA_IDENTIFICATION, info.getIdentification());
            sContext.sendBroadcast(intent);
        }
    }
}
