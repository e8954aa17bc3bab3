package com.zalrezo.gundam.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zalrezo.gundam.db.PushDao;
import com.zalrezo.gundam.model.PushInfo;
import com.zalrezo.gundam.tools.push.manager.HookPushManager;

/**
 * 推送消息服务: 推送通道收到的消息经 PUSH_INFO_KEY 交给这里, 未处理过的消息显示通知并记录
 */
public class PushServices extends Service {

    public static final String PUSH_INFO_KEY = "push_info_key";

    private PushDao mPushDao;

    @Override
    public void onCreate() {
        super.onCreate();
        mPushDao = new PushDao();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushInfo pushInfo = intent == null ? null : (PushInfo) intent.getSerializableExtra(PUSH_INFO_KEY);
        if (pushInfo != null) {
            boolean isNew = !mPushDao.isExist(pushInfo);
            HookPushManager.toPushShowActivity(this, pushInfo);
            if (isNew) {
                mPushDao.insertPushInfo(pushInfo);
            }
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
