/*
 * Tracks package install, removal and replace broadcasts and keeps the cached download records in
 * AppCache in step with them, posting EventBus events for each outcome. Installs are handled at
 * once in onReceive. Removals are queued on a handler for one second, so a replace broadcast that
 * follows can set a shared flag and suppress the removal work. register and unregister pair the
 * receiver with its filter, and unregister also drops any queued removal.
 */
package com.torvenix.downframework.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torvenix.downframework.data.AppCache;
import com.torvenix.downframework.data.entity.ApkUninstallReportEvent;
import com.torvenix.downframework.data.entity.InstallAcceleratorEvent;
import com.torvenix.downframework.data.entity.InstallAppEvent;
import com.torvenix.downframework.data.entity.InstallSandboxEvent;
import com.torvenix.downframework.data.entity.MODLocalAddAppEvent;
import com.torvenix.downframework.data.entity.UnInstallAppEvent;
import com.drasalia.basecommonlib.constant.BmConstants;
import com.drasalia.basecommonlib.download.utils.ACache;
import com.drasalia.basecommonlib.forum.event.NotifyProgressEvent;
import com.drasalia.downframework.data.entity.AppInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

import org.greenrobot.eventbus.EventBus;

public class BMPackageReceiver extends BroadcastReceiver {
    /**
     * Set by a replace broadcast and consumed by the next removal message the handler runs, which
     * then returns early. Written from onReceive and read in handleMessage, both on the main
     * thread when the receiver is registered there.
     */
    private boolean isReplace = false;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // The object is the package name taken from the removal intent's data URI.
            String packageName = (String) msg.obj;
            if (isReplace) {
                isReplace = false;
                return;
            }
            if (!TextUtils.isEmpty(packageName)) {

                // The uninstall report is only posted when the cache directory exists, and it
                // carries whatever value is stored under the package name.
                File saveFile = new File(AppCache.strACachePath);
                if (saveFile.exists()) {
                    ACache aCache = ACache.get(saveFile);
                    String code = aCache.getAsString(packageName);
                    EventBus.getDefault().post(new ApkUninstallReportEvent(code, packageName));
                }

                ConcurrentMap<Long, AppInfo> downFileMap = AppCache.getCache();
                // Iterates a snapshot list, so deleting records inside the loop does not change
                // what is being iterated.
                List<AppInfo> downFileInfos = new ArrayList<>(downFileMap.values());

                boolean recordDropped = false;
                for (int i = 0; i < downFileInfos.size(); i++) {
                    AppInfo appInfo = downFileInfos.get(i);
                    // Several records can share one package name, and each matching record is
                    // checked on its own.
                    if (appInfo.getApppackagename() != null && appInfo.getApppackagename().equals(packageName)) {
                        //卸载原包，mod包的状态为未安装需要重新添加
                        if (!(appInfo.getModListId() != 0 && appInfo.getModListId() != 0 && appInfo.getState() == 5)
                                && !appInfo.getHasSpeedEdition()
                                && "0".equals(appInfo.getSign())) {
                            // A matching record is dropped only when it is not in the mod-list
                            // case with state 5, has no speed edition, and has sign "0". Records
                            // built with a sign of "1", "2" or "3" survive the uninstall.
                            AppCache.deleteDownloadInfo(appInfo);
                            appInfo.setState(-1);
                            EventBus.getDefault().postSticky(new NotifyProgressEvent(appInfo));

                            //卸载广播
                            recordDropped = true;
                            EventBus.getDefault().post(new UnInstallAppEvent(appInfo));
                            continue;
                        }
                    }
                }

                //该App的文件不是下载的，一般是卸载MOD后的通知
                if (!recordDropped) {
                    EventBus.getDefault().post(new MODLocalAddAppEvent(packageName));
                }

                //卸载加速器
                if (TextUtils.equals(BmConstants.GA_PACKAGENAME, packageName)) {
                    EventBus.getDefault().post(new InstallAcceleratorEvent(false));
                }
            }
        }
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        // On install, every cached record for the package gets an InstallAppEvent, but only
        // records not already at appstatus 2 are updated, persisted and re-broadcast.
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            if (intent == null || intent.getData() == null) {
                return;
            }
            String packageName = intent.getData().getSchemeSpecificPart();
            if (!TextUtils.isEmpty(packageName)) {

                ConcurrentMap<Long, AppInfo> downFileMap = AppCache.getCache();
                List<AppInfo> downFileInfos = new ArrayList<>(downFileMap.values());

                for (int i = 0; i < downFileInfos.size(); i++) {
                    AppInfo appInfo = downFileInfos.get(i);
                    if (appInfo.getApppackagename() != null && appInfo.getApppackagename().equals(packageName)) {
                        EventBus.getDefault().post(new InstallAppEvent(appInfo));
                        if (appInfo.getAppstatus() != 2) {
                            appInfo.setAppstatus(2);
                            // pushAppInfo and updateAppStatus both run after the status is set to
                            // 2, so the cache and the persisted status agree before the sticky
                            // progress event is posted.
                            AppCache.pushAppInfo(appInfo);
                            AppCache.updateAppStatus(appInfo);
                            EventBus.getDefault().postSticky(new NotifyProgressEvent(appInfo));
                        }
                    }
                }

                //下载安装加速器
                if (TextUtils.equals(BmConstants.GA_PACKAGENAME, packageName)) {
                    EventBus.getDefault().post(new InstallAcceleratorEvent(true));
                }

                //安装沙盒
                if (TextUtils.equals("com.virtual.aibox", packageName)) {
                    EventBus.getDefault().post(new InstallSandboxEvent(true));
                }
            }


        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            if (intent == null || intent.getData() == null) {
                return;
            }
            Message message = handler.obtainMessage();
            message.obj = intent.getData().getSchemeSpecificPart();
            // The one-second delay lets a replace broadcast, which the platform sends after the
            // removed and added pair during an update, set isReplace before this message is
            // handled.
            handler.sendMessageDelayed(message, 1000);

        } else if (Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())) {
            isReplace = true;
        }
    }


    /**
     * The "package" data scheme is required because these broadcasts carry a package: URI, and a
     * filter without a scheme would not match them.
     */
    public IntentFilter getIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        intentFilter.addDataScheme("package");
        return intentFilter;
    }

    public void register(Context context) {
        context.registerReceiver(this, getIntentFilter());
    }

    public void unregister(Context context) {
        context.unregisterReceiver(this);
        // Clears queued removal messages so none run after the receiver is unregistered.
        handler.removeCallbacksAndMessages(null);
    }
}
