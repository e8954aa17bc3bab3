/*
 * A started service that reacts to intents with action "pingcoo.service.action" and a serializable
 * "info" extra. It shows an ongoing notification built from that object, then passes the object
 * and a callback b to the same com.pc.android.core.e.b singleton that vetted it. Binding is
 * refused. Any exception in the start path is printed and swallowed, so a malformed intent does
 * not stop the service. On destroy it calls d.a(context).a() before the platform teardown.
 */
package com.pc.android.core.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.pc.android.core.e.d;
import com.pc.android.core.j.i;
import com.pc.android.core.j.k;

public class PingCooService extends Service {

	/**
	 * 广告提醒通知
	 */
	NotificationManager notificationManager = null;

	Notification notification = null;

	private Intent intent;

	PendingIntent pendingIntent;

	@Override
	public IBinder onBind(final Intent intent) {
		return null;
	}

	Handler handler = new a(this);

	@Override
	public int onStartCommand(final Intent intent, final int flags, final int startId) {
		try {
			if (intent != null) {
				String action = intent.getAction();
				if (!TextUtils.isEmpty(action)) {
					if (action.equals("pingcoo.service.action")) {
						int icon = i.a(PingCooService.this);
						// A zero from i.a means there is no icon id, and then nothing is shown at
						// all.
						if (icon != 0) {
							com.pc.android.core.e.a info = (com.pc.android.core.e.a) intent.getSerializableExtra("info");
							// Both conditions must hold before anything is shown: info must be
							// present and the singleton's check must return true. The same
							// singleton then receives info with the callback.
							if (info != null && com.pc.android.core.e.b.a().a(info)) {
								// 创建Notification，显示广告
								showNotification(icon, info.a(), info.b().getName());
								com.pc.android.core.e.b.a().a(info, new b(this));
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		d.a(getApplicationContext()).a();
		super.onDestroy();
	}

	private void showNotification(final int icon, final int id, final String title) {
		// The intent names only this package, with no action or component. Request code 0 and
		// flags 0 let getActivity hand back an existing matching PendingIntent.
		intent = new Intent();
		intent.setPackage(getPackageName());
		pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
		notification = new Notification();
		// An ongoing notification cannot be swiped away by the user; it stays until it is
		// cancelled by its id.
		notification.flags = Notification.FLAG_ONGOING_EVENT;
		notification.icon = icon;
		notification.tickerText = title;
		notification.setLatestEventInfo(getApplicationContext(), title, k.j(getApplicationContext()), pendingIntent);
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.notify(id, notification);
	}

}
