/*
 * Routes integer commands carried in service intents to start, stop or close the COC tool, run its
 * script engine, or launch a game and watch it. onStartCommand reads "script_setvice_key" and
 * calls private handlers. Its context must be a ScriptService, since it is cast to one. start only
 * acts when the service shows no float view, and it sets up image loading once, runs root when no
 * script is running, starts the float view and posts a foreground notification. That
 * notification's receiver and the watcher thread are instance state, and close or kill tears them
 * down.
 */
package com.zalrezo.gundam.coc.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.coc.activity.CocGuiActivity;
import com.zalrezo.gundam.coc.core.CocToolManager;
import com.zalrezo.gundam.coc.manager.CocFloatViewManager;
import com.zalrezo.gundam.coc.manager.CocRootManager;
import com.zalrezo.gundam.coc.manager.CocScriptManager;
import com.zalrezo.gundam.coc.model.CocTjScriptInfo;
import com.zalrezo.gundam.coc.uitl.CocISRunThread;
import com.zalrezo.gundam.manager.ImageLoaderManager;
import com.zalrezo.gundam.manager.ScriptManager;
import com.zalrezo.gundam.service.ScriptService;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.util.PackageUtil;
import com.beltato.core.basecontent.receiver.BroadcastReceiver;

import java.util.Date;

public class CocServiceHelper {

    /**
     * Set and registered only inside createCocRecordingNotification; while non-null it also stops
     * the notification from being built again.
     */
    private BroadcastReceiver onClickReceiver;
    /**
     * The same action string goes into the PendingIntent and the receiver's IntentFilter; both
     * must match for the tap to reach close.
     */
    private static final String ACTION_NOTIFI_ONCLICK = "action_notifi_onclick";

    public static final String KEY_COC = "action_coc";
    //启动COC
    public static final int VALUE_COC_START = 101;
    //结束COC
    public static final int VALUE_COC_END = 102;
    //关闭COC
    public static final int VALUE_COC_CLOSE = 103;
    //开启COC脚本
    public static final int COC_SCRIPT_START = 104;
    //停止COC脚本
    public static final int COC_SCRIPT_STOP = 105;
    //运行COC脚本引擎
    public static final int COC_SCRIPT_ENGINE = 106;
    //启动游戏并监测其运行状态
    public static final int COC_IS_GAME_RUN = 107;
    /**
     * One-shot flag: init clears it on first use, so image loader setup runs once per helper
     * instance.
     */
    private boolean isInit = true;
    /**
     * Created by COC_IS_GAME_RUN and reset to null by close or kill, so the next game-run request
     * can start a fresh thread.
     */
    private CocISRunThread mStartCocThread;

    /**
     * Later calls do nothing because isInit is already false.
     */
    private void init(Context context) {
        if (isInit) {
            isInit = false;
            new ImageLoaderManager().initImageConfiguration(context, MyValues.getInstance().IMAGELODER_WIDTH_720);
        }
    }

    /**
     * synchronized so commands on one helper run one at a time and the null check and creation of
     * mStartCocThread cannot overlap. A missing key reads as 0, which like any unknown value
     * matches no case and does nothing.
     */
    public synchronized void onStartCommand(Context context, Intent intent) {
        ScriptService service = (ScriptService) context;
        int action = intent.getIntExtra("script_setvice_key", 0);
        switch (action) {
            case VALUE_COC_START:
                ScriptManager.getInstance();
                Log.i("FFF", "VALUE_COC_START");
                start(service);
                break;
            case VALUE_COC_END:
                Log.i("FFF", "VALUE_COC_END");
                stop(service);
                break;
            case VALUE_COC_CLOSE:
                Log.i("FFF", "CLOSE");
                close(service);
                break;
            case COC_SCRIPT_START:
                Log.i("FFF", "COC_SCRIPT_START");
                startCocScript(service, intent);
                break;
            case COC_SCRIPT_STOP:
                Log.i("FFF", "COC_SCRIPT_STOP");
                CocScriptManager.getInstance().stopScript();
                break;
            case COC_SCRIPT_ENGINE:
                CocScriptManager.getInstance().executeScript(service);
                break;
            case COC_IS_GAME_RUN:
                // The package is launched on every request, but a watcher thread is only started
                // when none exists, so repeated requests never run two watchers.
                PackageUtil.lanuchApk(context, intent.getStringExtra("packageName"));
                if (mStartCocThread == null) {
                    mStartCocThread = new CocISRunThread(context);
                    mStartCocThread.start();
                }
                break;
        }
    }

    /**
     * A non-null float view means the tool is already showing, so a repeated start does nothing.
     */
    private void start(ScriptService service) {
        View floatView = service.getFloatView();
        if (floatView == null) {
            init(service);
            if(!CocScriptManager.getInstance().isRuning())
            {
                CocRootManager.getInstance().runRoot(service);
            }
            CocFloatViewManager.getInstance().startCoc(service);
            createCocRecordingNotification(service);
        }
    }

    /**
     * Only clears the float view stack; notification, receiver and watcher thread stay in place.
     */
    private void stop(ScriptService service) {
        CocFloatViewManager.getInstance().clearStack();
    }

    /**
     * Teardown order: float view, tool, root and script managers are killed, the foreground
     * notification is removed, the watcher is told to stop and dropped, then the service closes
     * this helper by its simple class name.
     */
    private void close(ScriptService service) {
        Log.i("FFF", "close");
        CocFloatViewManager.getInstance().onKill();
        CocToolManager.getInstance().kill();
        CocRootManager.getInstance().kill();
        CocScriptManager.getInstance().kill();
        removeCocRecordingNotification(service);
        if (mStartCocThread != null) {
            mStartCocThread.setIsRun(false);
            mStartCocThread = null;
        }
        service.closeToolHelper(this.getClass().getSimpleName());
    }

    /**
     * The extra is keyed by CocTjScriptInfo's simple class name; if it is absent the null is
     * passed to startScript unchanged.
     */
    private void startCocScript(ScriptService service, Intent intent) {
        CocTjScriptInfo scriptInfo = (CocTjScriptInfo) intent.getSerializableExtra(CocTjScriptInfo.class.getSimpleName());
        CocScriptManager.getInstance().startScript(service, scriptInfo);
    }

    /**
     * Everything is built only when onClickReceiver is null, so a second start neither registers
     * again nor reposts. Only Resources.NotFoundException is caught; other exceptions propagate to
     * the caller.
     */
    private void createCocRecordingNotification(final ScriptService service) {
        try {
            if (onClickReceiver == null) {
                onClickReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // A tap on the notification's small icon arrives here and shuts the whole
                        // tool down through close.
                        if (intent.getAction().equals(ACTION_NOTIFI_ONCLICK)) {
                            CocServiceHelper.this.close(service);
                        }
                    }
                };
                onClickReceiver.registerReceiver(service, new IntentFilter(ACTION_NOTIFI_ONCLICK));

                Resources res = service.getResources();

                long when = System.currentTimeMillis();
                Notification notification = new Notification(R.drawable.ic_launcher, res.getString(R.string.app_name), when);
                // Replaces the icon passed to the constructor one line above.
                notification.icon = R.drawable.coc_channle;
                // Plain assignment first resets any default flags, then the ORs add no-clear and
                // foreground-service.
                notification.flags = Notification.FLAG_ONGOING_EVENT;
                notification.flags |= Notification.FLAG_NO_CLEAR;
                notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;

                RemoteViews contentView = new RemoteViews(service.getPackageName(), R.layout.coc_nofication);
                contentView.setImageViewResource(R.id.notification_large_icon, R.drawable.coc_channle);
                contentView.setImageViewResource(R.id.notification_small_icon, R.drawable.toolclose);
                contentView.setTextViewText(R.id.notification_title, service.getResources().getString(R.string.app_my_name));
                contentView.setTextViewText(R.id.notification_text, "COC辅助工具正在运行");
                Date date = new Date();
                // Hours and minutes are joined without padding, e.g. 14 and 7 give "14:7".
                contentView.setTextViewText(R.id.notification_time, date.getHours() + ":" + date.getMinutes());
                notification.contentView = contentView;

                Intent buttonIntent = new Intent(ACTION_NOTIFI_ONCLICK);

                PendingIntent pendButtonIntent = PendingIntent.getBroadcast(service, 0, buttonIntent, 0);
                // Only the small icon sends the close broadcast; taps elsewhere use contentIntent
                // below.
                contentView.setOnClickPendingIntent(R.id.notification_small_icon, pendButtonIntent);

                Intent i = new Intent(service, CocGuiActivity.class);
                // NEW_TASK is needed to start an activity from a service context; CLEAR_TOP reuses
                // an existing CocGuiActivity and drops activities above it.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent contentIntent = PendingIntent.getActivity(service, R.string.app_my_name, i, 0);
                notification.contentIntent = contentIntent;

                // Makes the service a foreground service showing this notification;
                // removeCocRecordingNotification undoes it.
                service.startForeground(ScriptService.NOTIFY_FAKEPLAYER_ID, notification);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passing true removes the notification as well as the foreground state.
     */
    private void removeCocRecordingNotification(Service service) {
        service.stopForeground(true);
    }

    /**
     * Unlike close, kill leaves the managers and the notification alone and only stops the watcher
     * and unregisters the receiver.
     */
    public void kill() {
        if (mStartCocThread != null) {
            mStartCocThread.setIsRun(false);
            mStartCocThread = null;
        }
        if (onClickReceiver != null) {
            onClickReceiver.unregisterReceiver();
        }
    }

}
