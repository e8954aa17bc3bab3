package com.torvenix.downframework.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drasalia.basecommonlib.base.BmBaseActivity;
import com.drasalia.basecommonlib.forum.event.NotifyAppDeleteEvent;
import com.drasalia.basecommonlib.forum.event.NotifyExceptionEvent;
import com.drasalia.basecommonlib.forum.event.NotifyProgressEvent;
import com.drasalia.downframework.data.entity.AppInfo;
import com.torvenix.downframework.service.BMDownloadService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 监听下载进度的页面基类：进度与状态变化交给 updateProgress，下载出错交给 handleExcption
 */
public abstract class BaseObserverFragmentActivity<B extends ViewDataBinding> extends BmBaseActivity<B> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * @param obj 下载记录（AppInfo）
     */
    public abstract int updateProgress(Object obj);

    public void handleExcption(Object obj) {
    }

    /**
     * 进行中（等待、连接、下载中）的下载任务数
     */
    public Integer btnStatusOrDownLoadStatus() {
        int count = 0;
        for (AppInfo info : BMDownloadService.getDownloadManager(this).getDownloadInfoList()) {
            if (info.getState() >= 0 && info.getState() <= 2) {
                count++;
            }
        }
        return count;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressEvent(NotifyProgressEvent event) {
        if (event != null && event.getAppInfo() != null) {
            updateProgress(event.getAppInfo());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExceptionEvent(NotifyExceptionEvent event) {
        if (event != null && event.getAppInfo() != null) {
            handleExcption(event.getAppInfo());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyAppDeleteEvent event) {
        if (event != null && event.object != null) {
            handleAppDelete(event.object);
        }
    }

    /**
     * @param obj 被删除的下载记录（AppInfo）
     */
    public void handleAppDelete(Object obj) {
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
