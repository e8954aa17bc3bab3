package com.torvenix.downframework.manage;

import android.content.Context;

import com.drasalia.basecommonlib.forum.event.NotifyProgressEvent;
import com.drasalia.downframework.data.entity.AppInfo;
import com.torvenix.downframework.data.AppCache;

import org.greenrobot.eventbus.EventBus;

/**
 * 下载与安装状态通知：更新缓存并发出 {@link NotifyProgressEvent}。
 * what：0 状态变化，1 已卸载，6 已启动，7 安装状态变化
 */
public class MessageManage {
    private static MessageManage instance;
    private Context context;

    public static synchronized MessageManage getInstance() {
        if (instance == null) {
            instance = new MessageManage();
        }
        return instance;
    }

    public void init(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    public Context getContext() {
        return context;
    }

    public void sendMessage(int what, AppInfo appInfo) {
        if (appInfo == null) {
            return;
        }
        AppCache.updateAppStatus(appInfo);
        EventBus.getDefault().postSticky(new NotifyProgressEvent(appInfo));
    }
}
