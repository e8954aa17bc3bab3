/*
 * Started-only Android service (onBind returns null) that drives a script session from start
 * commands. Each command carries an int under SCRIPT_SETVICE_KEY that selects stop, run, pause or
 * engine init; any other value goes to a lazily created CocServiceHelper. A run command stores the
 * request info and script path in the ScriptManager singleton, then builds a FloatView overlay
 * whose setup runs 500 ms later. It also puts up an ongoing foreground notification whose small
 * icon broadcasts a stop back to this service. Public methods let other components forward
 * run/stop callbacks, position changes and page jumps to the float view. A second part follows a
 * root-tool download through DownloadGameApkManager and download broadcasts, mirroring progress in
 * its own notification.
 */
package com.zalrezo.gundam.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.GunDamMainActivity;
import com.zalrezo.gundam.coc.manager.CocScriptManager;
import com.zalrezo.gundam.coc.service.CocServiceHelper;
import com.zalrezo.gundam.download.DownloadStatueEnum;
import com.zalrezo.gundam.manager.DownloadGameApkManager;
import com.zalrezo.gundam.manager.ScriptManager;
import com.zalrezo.gundam.model.DownloadApkInfo;
import com.zalrezo.gundam.model.TopicListInfoResultInfo;
import com.zalrezo.gundam.model.request.ScriptRunTJRequestInfo;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.Util;
import com.zalrezo.gundam.view.FloatView;
import com.zalrezo.gundam.view.rootguidance.RootGuidanceManager;
import com.zalrezo.gundam.vip.event.VipEvent;
import com.zalrezo.gundam.vip.manager.AdManager;
import com.beltato.core.basecontent.receiver.BroadcastReceiver;

import de.greenrobot.event.EventBus;

import java.util.Date;

/**
 * Command codes are read with a default of 0. That value, like any unlisted one, falls to the
 * CocServiceHelper branch in onStartCommand.
 */
public class ScriptService extends Service {
	/**
	 * 脚本停止
	 */
	public static final int STOP_SCRIPT = 2;
	/**
	 * 脚本运行
	 */
	public static final int RUN_SCRIPT = 1;

	/**
	 * 脚本暂停
	 */
	public static final int PAUS_SCRIPT = 3;
	/**
	 * 脚本 引擎初始化
	 */
	public static final int SCRIPT_ENGINE = 10;
	public static final String SCRIPT_SETVICE_KEY = "script_setvice_key";

	/**
	 * Id 标识
	 */
	public static final int NOTIFY_FAKEPLAYER_ID = 20150512;

	public static final String SCRIPTSERVICE_ACTION = "com.zalrezo.gundam.service.ScriptService";
	private FloatView mFloatView;
	/**
	 * Defaults to the main activity but is replaced by the "class_key" extra of each RUN_SCRIPT
	 * command. resultFengwo opens whatever class it holds.
	 */
	private Class homeResutClass = GunDamMainActivity.class;
	private Notification notification = null;
	private RemoteViews contentView = null;
	private android.content.BroadcastReceiver onClickReceiver;
	/**
	 * Action of the broadcast sent by the notification's small icon. The same string is both the
	 * receiver's filter and the PendingIntent's action, so they must stay equal.
	 */
	private String STATUS_BAR_COVER_CLICK_ACTION = "button_listener";

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		AdManager.getInstance().init();

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// This relies on the intent being present. Returning START_NOT_STICKY below means the
		// system does not recreate the service with a null intent after killing it.
		int key = intent.getIntExtra(SCRIPT_SETVICE_KEY, 0);

		switch (key) {
		/*
		 * 停止脚本
		 */
		case STOP_SCRIPT:

			// The service and its overlay are torn down only when the Coc script manager reports
			// that it actually stopped.
			if (CocScriptManager.getInstance().stopScript()) {

				stopScript();
			}

			break;
		/*
		 * 运行脚本
		 */
		case RUN_SCRIPT:
			// Session setup runs only when no overlay exists, so a repeated run command while a
			// script is showing only refreshes the notification. The request info must be stored
			// before executeScript, because executeScript reads it back from ScriptManager.
			if (mFloatView == null) {

				AdManager.getInstance().setLoading(false);

				homeResutClass = (Class) intent
						.getSerializableExtra("class_key");

				ScriptRunTJRequestInfo scriptRunTJRequestInfo = (ScriptRunTJRequestInfo) intent
						.getSerializableExtra("scriptruntjrequest_info_key");

				ScriptManager.getInstance().initContext(this);

				ScriptManager.getInstance().setScriptRunTJRequestInfo(
						scriptRunTJRequestInfo);

				String dirName = intent.getStringExtra("md5_down_url_key");

				ScriptManager.getInstance().setScriptPath(dirName);

				executeScript();
			}

			createRecordingNotification();

			RootGuidanceManager.getInstance().initHttpRequest();

			break;
		case PAUS_SCRIPT:
			pausScript();
			break;
		case SCRIPT_ENGINE:

			ScriptManager.getInstance().init(this);
			break;
		default:

			// The helper is created once and reused for later unmatched commands until
			// closeToolHelper kills it.
			if (mCocServiceHelper == null) {
				mCocServiceHelper = new CocServiceHelper();
			}
			mCocServiceHelper.onStartCommand(this, intent);

			break;

		}

		return START_NOT_STICKY;
	}

	/**
	 * 启动前台Service
	 */
	@SuppressLint("NewApi")
	private void initForegroundNotification() {
		// 构建Notification
		Notification m_Notification;

		// SDK is a string here, hence the parse. Below JELLY_BEAN (API 16) there is no
		// Builder.build(), so the older constructor and setLatestEventInfo are used.
		if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.JELLY_BEAN) {
			m_Notification = new Notification();
			m_Notification.icon = R.drawable.ic_launcher;
			m_Notification.flags = Notification.FLAG_ONGOING_EVENT;

			m_Notification.flags |= Notification.FLAG_NO_CLEAR;
			m_Notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;
			Intent i = new Intent(this, GunDamMainActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
			PendingIntent contentIntent = PendingIntent.getActivity(this,
					R.string.app_my_name, i, 0);

			m_Notification.setLatestEventInfo(this, getResources().getString(
					R.string.app_my_name), "正在进行", contentIntent);
		} else {
			// Create foreground service notification using a builder
			Intent i = new Intent(this, GunDamMainActivity.class);

			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

			PendingIntent contentIntent = PendingIntent.getActivity(this, 0, i,
					PendingIntent.FLAG_UPDATE_CURRENT);

			Notification.Builder builder = new Notification.Builder(this);
			builder.setContentIntent(contentIntent);
			builder.setAutoCancel(false);
			builder.setSmallIcon(R.drawable.ic_launcher);
			builder.setLargeIcon(BitmapFactory.decodeResource(
					this.getResources(), R.drawable.ic_launcher));
			builder.setWhen(System.currentTimeMillis());
			builder.setContentText("正在运行");
			builder.setContentTitle(getResources().getString(
					R.string.app_my_name));
			m_Notification = builder.build();

			// Plain assignment replaces any flags the builder set, leaving exactly ongoing,
			// no-clear and foreground-service.
			m_Notification.flags = Notification.FLAG_ONGOING_EVENT;

			m_Notification.flags |= Notification.FLAG_NO_CLEAR;
			m_Notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;
		}

		startForeground(NOTIFY_FAKEPLAYER_ID, m_Notification);
	}

	@SuppressWarnings("deprecation")
	private void createRecordingNotification() {
		try {

			// Any earlier click receiver is unregistered first, so repeated run commands leave a
			// single registered receiver instead of piling them up.
			if (onClickReceiver != null) {
				unregisterReceiver(onClickReceiver);
				onClickReceiver = null;
			}
			onClickReceiver = new android.content.BroadcastReceiver() {
				@Override
				public void onReceive(Context context, final Intent intent) {
					if (intent.getAction()
							.equals(STATUS_BAR_COVER_CLICK_ACTION)) {

						stopScript();

					}
				}
			};

			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(STATUS_BAR_COVER_CLICK_ACTION);
			registerReceiver(onClickReceiver, intentFilter);

			Resources res = getResources();
			int icon = R.drawable.ic_launcher;
			CharSequence tickerText = res.getString(R.string.app_name);
			long when = System.currentTimeMillis();
			// This uses the deprecated constructor and a custom RemoteViews layout on every API
			// level, unlike the builder path in initForegroundNotification.
			notification = new Notification(icon, tickerText, when);

			notification.icon = R.drawable.ic_launcher;
			notification.flags = Notification.FLAG_ONGOING_EVENT;

			notification.flags |= Notification.FLAG_NO_CLEAR;
			notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;

			contentView = new RemoteViews(getPackageName(),
					R.layout.my_script_service_view);

			contentView.setImageViewResource(R.id.notification_large_icon,
					R.drawable.ic_launcher);

			contentView.setImageViewResource(R.id.notification_small_icon,
					R.drawable.toolclose);

			contentView.setTextViewText(R.id.notification_title, getResources()
					.getString(R.string.app_my_name));
			contentView.setTextViewText(R.id.notification_text, "正在运行");

			Date date = new Date();
			// Hours and minutes are joined as plain numbers without padding, so 9:05 is shown as
			// "9:5".
			contentView.setTextViewText(R.id.notification_time,
					(date.getHours()) + ":" + (date.getMinutes()));

			notification.contentView = contentView;

			// 布局点击
			Intent intentButton = new Intent(STATUS_BAR_COVER_CLICK_ACTION);

			PendingIntent pendButtonIntent = PendingIntent.getBroadcast(this, 0,
					intentButton, 0);

			// Tapping the small icon sends the STATUS_BAR_COVER_CLICK_ACTION broadcast, which
			// onClickReceiver turns into stopScript.
			contentView.setOnClickPendingIntent(
					R.id.notification_small_icon, pendButtonIntent);

			// 跳到首页
			Intent i = new Intent(this, GunDamMainActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// The request code is a string resource id, as in initForegroundNotification, where
			// the same code and an equal intent are used.
			PendingIntent contentIntent = PendingIntent.getActivity(this,
					R.string.app_my_name, i, 0);

			notification.contentIntent = contentIntent;

			startForeground(NOTIFY_FAKEPLAYER_ID, notification);
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}

	}

	/**
	 * The overlay and receiver are released before stopSelf. When onDestroy repeats the release,
	 * the nulled fields make it a no-op.
	 */
	public void stopScript() {
		releaseFloatAndReceiver();
		stopSelf();
	}

	private void releaseFloatAndReceiver() {
		try {

			// The animation handler is cleared before the view is removed, so pending animation
			// work is dropped before the window goes away.
			if (mFloatView != null) {
				mFloatView.clearAnimHandler();
				mFloatView.removeFloat();

				mFloatView = null;
			}

			if (onClickReceiver != null) {
				unregisterReceiver(onClickReceiver);
				onClickReceiver = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void pausScript() {
		if (mFloatView != null) {
			mFloatView.stopScript();
		}
	}

	/**
	 * Returns true only when an overlay existed and was asked to hide; without one, nothing
	 * happens and the result is false.
	 */
	public boolean hideFloatView(){
		boolean isHide=false;
		if (mFloatView != null) {
			mFloatView.show(false);
			isHide=true;
		}
		return isHide;
	}

	public void scriptRunCallBack() {
		if (mFloatView != null) {
			mFloatView.scriptRunCallBack();
		}
	}

	public void scriptStopCallBack() {
		if (mFloatView != null) {
			mFloatView.scriptStopCallBack();
		}
	}

	public void executeScript() {

		// An existing overlay is reused and re-added to the window manager. Its data is then reset
		// from the request info that ScriptManager currently holds.
		if (mFloatView == null) {
			mFloatView = new FloatView(this);
		}
		mFloatView.addInWindowManager();

		ScriptRunTJRequestInfo requestInfo = ScriptManager.getInstance()
				.getRequestInfo();

		mFloatView.initData(requestInfo.getOnlyID(),
				requestInfo.getScriptID(), requestInfo.getTopicID());

		ScriptManager.getInstance().init(this);

		// The Handler binds to the calling thread's looper, which is the main thread when this
		// runs from onStartCommand. The null check covers a stop arriving within the 500 ms delay.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				if (mFloatView != null) {
					mFloatView.scriptSet();
				}
			}
		}, 500);

	}

	/**
	 * 结算页
	 */
	public void resultFengwo() {

		IntentUtil.toHomeResutActivity(this, homeResutClass);
	}

	/**
	 * 一键获取root 页面
	 */
	public void toRootHelp() {
		IntentUtil.toOutOfBrowser2(this,
				"http://mp.weixin.qq.com/s?__biz=MzAxNjUzMDQ2Mg==&mid=400057468&idx=1&sn=e06b8bccde32a75391c0564ec6356fa8#rd");
	}

	public void setFloatViewPosition(float postion) {
		if (mFloatView != null) {
			mFloatView.setFloatViewPosition(postion);
		}
	}

	@Override
	public void onDestroy() {
		releaseFloatAndReceiver();
		// Pairs with the AdManager init done in onCreate.
		AdManager.getInstance().onDestory();
		super.onDestroy();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);

		// Forwards only the new orientation value to EventBus subscribers of
		// onConfigurationChangedEvent.
		EventBus.getDefault().post(
				new VipEvent.onConfigurationChangedEvent(newConfig.orientation));

	}

	// ******************************下载根工具箱************************//

	private int notification_id = 19172439;
	/**
	 * 通知栏
	 */
	private NotificationManager nm;
	private Notification notificationAok;
	private TopicListInfoResultInfo mInfo;
	private Handler downHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			// A message with what == 2 removes the download notification; any other value re-posts
			// it so the updated progress bar shows.
			if (msg.what == 2) {
				nm.cancel(notification_id);
			} else {
				/** 按照NotifiCationId这个id找到通知栏并刷新 */
				nm.notify(notification_id, notificationAok);
			}
		};
	};
	private int timerNum = 0;

	/**
	 * The notification must be built before setInfo, because setInfo can reach showNotification,
	 * which uses notificationAok and nm.
	 */
	private void initRootTool() {
		initNotification();
		setInfo();
		// 注册广播接收者
		mDownloadReceiver.registerReceiver(this, new IntentFilter(
				"SEND_DOWN_ACTION"));
	}

	private void initNotification() {
		nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		/** 创建一个通知，第一个参数是显示图标，第二个参数是显示文字内容，第三个参数是显示时间 */
		notificationAok = new Notification(R.drawable.ic_launcher, "正在下载root助手",
				System.currentTimeMillis());
		notificationAok.contentView = new RemoteViews(getPackageName(),
				R.layout.desktop_root_tool_view);
		/** 设置自定义布局属性 */
		notificationAok.contentView.setProgressBar(R.id.pb, 100, 0, false);

		/** 参数：1，上下文，2请求码，3包含了要启动Activity的信息，4，指定PendingIntent的行为, 一个空白的Intent */
		Intent notificationIntent = new Intent();
		// The content intent only names this package and no component, so tapping the download
		// notification does not target a specific screen.
		notificationIntent.setPackage(getPackageName());
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				notificationIntent, 0);

		notificationAok.contentIntent = contentIntent;
	}

	/**
	 * 通知栏显示
	 * 
	 * @param p
	 */
	public void showNotification(int p) {

		CLog.d("SHADOW_ZENG",
				"------------------------------:" + p);

		/** 设置自定义布局属性 */
		notificationAok.contentView.setProgressBar(R.id.pb, 100, p, false);

		// For example, INSTALL passes 19172439 and cancels the notification, while a percentage
		// such as 42 re-posts it with the bar at 42 of 100.
		if (p == notification_id) {
			downHandler.sendEmptyMessage(2);
		} else {
			downHandler.sendEmptyMessage(1);
		}

	}

	public void setInfo() {
		// The status and progress are looked up by the download path and package name from the
		// info that Util.initUpdate returns. The first progress element is passed as dSize and the
		// second as fSize.
		mInfo = Util.initUpdate();

		// 状态
		DownloadStatueEnum s = DownloadGameApkManager.getInstance()
				.downloadStatue(mInfo.getDownPath(), mInfo.getPackName());
		// 进度
		long[] p = DownloadGameApkManager.getInstance().downloadProgress(
				mInfo.getDownPath());
		showView(s, p[0], p[1]);

	}

	/**
	 * The receiver ignores broadcasts without a "dowdinfo_key" payload and those whose URL differs
	 * from the tracked download path.
	 */
	BroadcastReceiver mDownloadReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			DownloadApkInfo info = (DownloadApkInfo) intent
					.getSerializableExtra("dowdinfo_key");

			if (info == null) {
				return;

			}

			if (info.getUrl().equals(mInfo.getDownPath())) {

				// 刷新界面
				showView(info);

			}

		}
	};

	private void showView(DownloadApkInfo downloadInfo) {
		showView(downloadInfo.getDownloadStatue(), downloadInfo.getdSize(),
				downloadInfo.getfSize());

	}

	private void showView(DownloadStatueEnum s, long dSize, long fSize) {
		// Only DOWNLOAD and INSTALL change the notification. NON, PAUSE, FAILED and OPEN leave it
		// as it is.
		if (s == DownloadStatueEnum.NON) {
		} else if (s == DownloadStatueEnum.DOWNLOAD) {
			// 进度条

			float p = Util.getDownloadProgress(dSize, fSize);

			CLog.d("SHADOW_ZENG",
					"------------------------------:" + p);

			// The progress value is scaled by 100 and truncated, so 0.427 becomes 42 on the 0..100
			// bar.
			showNotification((int) (p * 100));

		} else if (s == DownloadStatueEnum.PAUSE) {

			// 暂停

		} else if (s == DownloadStatueEnum.FAILED) {
			// 失败

		} else if (s == DownloadStatueEnum.INSTALL) {
			// 安装
			showNotification(notification_id);

		} else if (s == DownloadStatueEnum.OPEN) {
			// 打开

		}
	}

	/**
	 * 返回当前悬浮窗
	 */
	public FloatView getFloatView() {
		return mFloatView;
	}

	/**
	 * The helper is killed and dropped only if its simple class name equals className, but the
	 * service stops in every case.
	 */
	public void closeToolHelper(String className) {
		if (this.mCocServiceHelper != null) {
			if (mCocServiceHelper.getClass().getSimpleName()
					.equals(className)) {

				mCocServiceHelper.kill();
				mCocServiceHelper = null;
			}
		}

		stopSelf();
	}

	private CocServiceHelper mCocServiceHelper;

}
