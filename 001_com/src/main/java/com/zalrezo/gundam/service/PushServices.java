package com.zalrezo.gundam.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import com.beltato.core.utils.jsons.JsonUtil;
import com.zalrezo.gundam.constants.BroadcastConstants;
import com.zalrezo.gundam.fengwo.ui.activity.PushMsgNoticeActivity;
import com.zalrezo.gundam.model.PushInfo;
import com.zalrezo.gundam.tools.push.manager.HookPushManager;
import com.zalrezo.gundam.utils.NotificationUtil;
import com.zalrezo.gundam.vip.bean.MessageNotificationInfo;

/**
 * 推送消息服务: 推送通道收到的消息经 PUSH_INFO_KEY 交给这里, 未处理过的消息显示通知并记录
 */
public class PushServices extends Service {

    public static final String PUSH_INFO_KEY = "push_info_key";

    /**
     * 消息类推送(HookPushManager 发出的 ACTION_PUSH_MSG 广播): 显示通知, 点击打开推送消息内容界面
     */
    private final BroadcastReceiver mPushMsgReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushInfo pushInfo = (PushInfo) intent.getSerializableExtra(BroadcastConstants.EXTRA_PUSH);
            if (pushInfo == null) {
                return;
            }
            MessageNotificationInfo info = JsonUtil.parsData(pushInfo.data, MessageNotificationInfo.class);
            if (info == null) {
                info = new MessageNotificationInfo();
                info.Title = pushInfo.pushTitle;
                info.Content = pushInfo.pushContent;
            }
            Intent noticeIntent = new Intent(context, PushMsgNoticeActivity.class);
            noticeIntent.putExtra("hotNoticeMessage", info);
            NotificationUtil.showNotification(context, pushInfo.pushTitle, pushInfo.pushContent, HookPushManager.NOTIFICATION_TITLE, noticeIntent);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(BroadcastConstants.ACTION_PUSH_MSG);
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mPushMsgReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mPushMsgReceiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(mPushMsgReceiver);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushInfo pushInfo = intent == null ? null : (PushInfo) intent.getSerializableExtra(PUSH_INFO_KEY);
        if (pushInfo != null) {
            // PushDao.isExist (called inside toPushShowActivity) records a new push itself; checking
            // it here first would record it and make toPushShowActivity see it as already shown
            HookPushManager.toPushShowActivity(this, pushInfo);
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
