/*
 * Routes incoming push messages and manages the device's push identity across two push services,
 * UMMpushManager and JPushHelper. A message first passes a duplicate check against PushDao. New
 * messages then go through showNotification, which configures lights, sound and vibration, hides
 * two ad windows, and dispatches on the message type. clearExpiredMessages and delOldPushByTime
 * prune stored messages older than three days, with at most one check every three days. The alias
 * and tag methods keep both services in step, and the static isSetTags flag records whether user
 * tags were already sent in this process.
 */
package com.zalrezo.gundam.tools.push.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.GunDamMainActivity;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.event.CloudHookEvent;
import com.zalrezo.gundam.fengwo.ui.widget.PowerLevelingView;
import com.zalrezo.gundam.manager.ADManager;
import com.zalrezo.gundam.model.HookInfo;
import com.zalrezo.gundam.model.PushInfo;
import com.zalrezo.gundam.model.UmmPushResultInfo;
import com.zalrezo.gundam.model.UserInfo;
import com.zalrezo.gundam.db.PushDao;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.NotificationUtil;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.view.index.IndexListView;
import com.beltato.core.utils.jsons.JsonUtil;

import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 推送管理类
 *
 */

public class HookPushManager {

    /**
     * Resolved once, when the class is loaded, from the application's string resources. It is used
     * as the notification label for both notification branches.
     */
    public static final String NOTIFICATION_TITLE = BaseApplication.getInstance().getResources().getString(R.string.app_my_name);

    private static PushDao pushDao = new PushDao();

    /**
     * Set by setUserInfoTags and cleared by removePushAlias, so user tags are pushed at most once
     * between logouts.
     */
    public static boolean isSetTags = false;

    /**
     * 跳转到推送具体内容
     */
    public static void toPushShowActivity(Context mContext, final PushInfo pushInfo) {
        CLog.i(CLog.class.getSimpleName(), "HookPushManager----toPushShowActivity --- 1");
        // Locking on the class makes the duplicate check and the notification one atomic step, so
        // concurrent deliveries of the same message cannot both pass isExist.
        synchronized (HookPushManager.class) {
            CLog.i(CLog.class.getSimpleName(), "HookPushManager----toPushShowActivity --- 2");
            try {
                CLog.i(CLog.class.getSimpleName(), "HookPushManager----toPushShowActivity --- 3");
                // 判断是否已经在数据库中存在
                if (!pushDao.isExist(pushInfo)) {
                    CLog.i(CLog.class.getSimpleName(), "HookPushManager----toPushShowActivity --- 4");
                    showNotification(mContext, pushInfo);
                    CLog.i(CLog.class.getSimpleName(), "HookPushManager----toPushShowActivity --- 5");
                    // 是否显示红点
                    if (TextUtils.equals(pushInfo.ShowRedPoint, "1")) {
                        CLog.i(CLog.class.getSimpleName(), "HookPushManager----toPushShowActivity --- 6");
                        EventBus.getDefault().post(new GunDamMainActivity.PushEvent(true));
                        CLog.i(CLog.class.getSimpleName(), "HookPushManager----toPushShowActivity --- 7");
                    }
                    CLog.i(CLog.class.getSimpleName(), "HookPushManager----toPushShowActivity --- 9");
                }
            } catch (Exception e) {
                // Any failure is swallowed after the log line, so a bad message never propagates
                // to the push callback.
                CLog.i(CLog.class.getSimpleName(), "HookPushManager----toPushShowActivity --- 10");
                e.printStackTrace();
            }
        }
        CLog.i(CLog.class.getSimpleName(), "HookPushManager----toPushShowActivity --- 8");
    }


    /**
     * Applies a lights, vibrate and sound configuration before delegating to
     * handleNotificationClickEvent, which decides what, if anything, is shown.
     */
    private static void showNotification(Context mContext, final PushInfo pushInfo) {
        //显示通知栏
        UmmPushResultInfo info = new UmmPushResultInfo();
        info.setPlayLights(true);
        info.setPlayVibrate(true);
        info.setPlaySound(true);
        NotificationUtil.setNotificationConfig(mContext, info);
        ADManager.getInstance().hiddenADPWinRight();
        ADManager.getInstance().hiddenADPWinBottom();
        handleNotificationClickEvent(mContext, pushInfo);
    }

    /**
     * 各种点击事件处理
     *
     * @param context
     * @param pushInfo
     */
    private static void handleNotificationClickEvent(Context context, PushInfo pushInfo) {
        // Default target, used as it stands only for the empty-type branch's sibling; type 2001
        // replaces it.
        Intent intent = new Intent(context, GunDamMainActivity.class);
        intent.putExtra("main_view_class_key", IndexListView.class.getName());
        String type = pushInfo.type;
        if (!TextUtils.isEmpty(type)) {
            // For type 2001, data is JSON parsed into a HookInfo. The method builds a cloud-hook
            // page intent with code 9, posts a CloudHookEvent so open screens can react, and then
            // shows the notification.
            if (TextUtils.equals(type, "2001")) {
                String data = pushInfo.data;
                HookInfo hookInfo = JsonUtil.parsData(data, HookInfo.class);
                intent = IntentUtil.hookMsgToCloudHookHomePageIntent(context, hookInfo, 9);
                EventBus.getDefault().post(new CloudHookEvent.PushEvent(hookInfo));
                NotificationUtil.showNotification(context, pushInfo.pushTitle, pushInfo.pushContent, NOTIFICATION_TITLE, intent);
            } else if (TextUtils.equals(type, "2002")) {
                // Type 2002 shows no notification here; it re-broadcasts the whole PushInfo under
                // a custom action. Any other non-empty type does nothing.
                Intent customPushIntent = new Intent("com.zalrezo.gundam.custom_push_msg_extra");
                customPushIntent.putExtra("custom_push_extra", pushInfo);
                context.sendBroadcast(customPushIntent);
            }
        } else {
            //普通消息
            Intent intentAct = new Intent(context, GunDamMainActivity.class);
            // A message with an empty type opens the main activity on PowerLevelingView.
            intentAct.putExtra("main_view_class_key", PowerLevelingView.class.getName());
            NotificationUtil.showNotification(context, pushInfo.pushTitle, pushInfo.pushContent, NOTIFICATION_TITLE, intentAct);
        }
    }


    /**
     * 清除过期的消息
     */
    public static void clearExpiredMessages() {
        Log.i("pushManager", "clearExpiredMessages");
        // Gated by isCheckPushExpire, so pruning runs at most once per three days.
        if (isCheckPushExpire()) {
            try {
                //获取数据库中所有的条目
                delOldPushByTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据时间删除消息
     */

    public static void delOldPushByTime() {
        // Times are in seconds. With now at 1,000,000, the cutoff is 740,800, so a message at
        // 740,800 is deleted and one at 740,801 is kept. A non-numeric messageTime makes parseLong
        // throw and stops the loop.
        List<PushInfo> pushInfos = pushDao.queryAll();
        long messageTime;
        long itemTime = get3DaysAgoTime();
        for (PushInfo pushInfo : pushInfos) {
            messageTime = Long.parseLong(pushInfo.messageTime);
            long tempTime = messageTime - itemTime;
            if (tempTime <= 0) {
                pushDao.deletePushInfo(pushInfo);
            }
        }
        // Recorded only after the loop completes, so a failed pass is retried on the next call.
        SharepreferenceUtils.setSharedPreferencesToLong("lastCheckPushTime", System.currentTimeMillis() / 1000);
    }

    private static long get3DaysAgoTime() {
        // Seconds, not milliseconds: 3 days is 259,200 seconds.
        return System.currentTimeMillis() / 1000 - 60 * 60 * 24 * 3;
    }

    /**
     * 是否需要检查过期的推送消息(时间间隔三天一次)
     *
     * @return
     */
    public static boolean isCheckPushExpire() {
        // The default of 0 makes the very first call return true.
        long lastCheckPushTIme = SharepreferenceUtils.getSharedPreferencesToLong("lastCheckPushTime", 0);
        return lastCheckPushTIme <= get3DaysAgoTime();
    }

    public static void initPush() {
        //友盟推送初始化
        UMMpushManager.getInstance().initPush();
        //极光推送初始化
        JPushHelper.init();
    }

    /**
     * 移除别名和标签
     */
    public static void removePushAlias() {
        // Clears the alias and tags on both services and resets isSetTags, so the next login sends
        // user tags again.
        UMMpushManager.getInstance().removePushAgentByUCID();
        JPushHelper.removeAlias();
        removeYGJPushTag();
        isSetTags = false;
    }

    private static void removeYGJPushTag() {
        JPushHelper.removePushTag();
        UMMpushManager.getInstance().removePushTag();
    }

    /**
     * 登录后 设置别名
     *
     * @param loginUCID
     */
    public static void setPushAlias(long loginUCID) {
        // The same login UCID becomes the alias on both services.
        UMMpushManager.getInstance().setAlias(loginUCID);
        JPushHelper.setAlias(loginUCID);
    }
    public static void setYGJPushTag(long uCID, long UserID) {
        // For uCID 42, the tags are "YGJ42" and "YDL42". UserID is not used.
        String ygjStr = "YGJ" + uCID;
        String ydlStr = "YDL" + uCID;
        Set<String> tagSet = new HashSet<>();
        tagSet.add(ygjStr);
        tagSet.add(ydlStr);
        JPushHelper.setPushTag(tagSet);
        UMMpushManager.getInstance().setPushTag(tagSet);
    }
    public static void setUserInfoTags(UserInfo mInfo) {
        try {
            // The flag is set before the tags are sent, so it stays true even if sending fails.
            if (!isSetTags && mInfo != null && mInfo.UserTags != null) {
                isSetTags = true;
                // Comma-separated server tags are merged into the set with the fixed tags. The
                // HashSet drops duplicates, so "a,b,a" adds only "a" and "b".
                String[] tags = mInfo.UserTags.split(",");
                Set<String> tagSet = new HashSet<>();
                long uCID = mInfo.getUCID();
                String ygjStr = "YGJ" + uCID;
                String ydlStr = "YDL" + uCID;
                // Only getIsVip() == 1 counts as VIP; any other value gives "isvipfalse".
                String vipStr = mInfo.getIsVip() == 1 ? "isviptrue" : "isvipfalse";
                tagSet.add(ygjStr);
                tagSet.add(ydlStr);
                tagSet.add(vipStr);
                Collections.addAll(tagSet, tags);
                JPushHelper.setPushTag(tagSet);
                UMMpushManager.getInstance().setPushTag(tagSet);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
