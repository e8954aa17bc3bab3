/*
 * Full-screen player for a list of VideoData passed in the launching intent's extras. The first
 * item builds the player view f, and the controller c receives the log type, the view and the
 * whole list. onPause saves the playback position and stops; onWindowFocusChanged restores it once
 * focus returns. onResume picks the orientation from the static flag com.pc.android.video.c.a.d.
 * Back, volume and Home events go to the view or end the activity. onDestroy passes any records
 * returned by com.pc.android.video.e.c to a.a(...).e().
 */
package com.pc.android.video.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.pc.android.video.b.d;
import com.pc.android.video.bean.VideoData;
import com.pc.android.video.bean.b;
import com.pc.android.video.d.c;
import com.pc.android.video.g.a;
import com.pc.android.video.i.f;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayActivity extends Activity {

	private f playerView;
	private int savedPosition;
	private c controller;

	/**
	 * Static, so it is shared by every instance of this activity. onPause sets it, and the first
	 * focus gain afterwards clears it.
	 */
	public static boolean isPaused = false;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 接收参数
		Bundle bundle = getIntent().getExtras();
		// The extras must hold a non-empty "videoDatas" list: a missing bundle or an empty list
		// throws here.
		ArrayList<VideoData> videoDatas = bundle.getParcelableArrayList("videoDatas");
		VideoData videoData = videoDatas.get(0);
		int logrule = bundle.getInt("log_type");
		playerView = new f(this, videoData);

		this.setContentView(playerView);
		controller = new c(this, logrule, playerView, videoDatas);
		controller.a();

		// Only log type 3 runs d(...).e() at creation, using the first item's a().
		if (logrule == 3) {
			d d = new d(this, videoData.a(), null);
			d.e();
		}

		// Paired with the unregister in onDestroy.
		registerReceiver(this.mHomeKeyEventReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
	}

	@Override
	protected void onDestroy() {
		com.pc.android.core.e.d.a(this).a();
		List<b> al = com.pc.android.video.e.c.a(this).a();
		// The list is handed on only when it is non-null and has at least one entry.
		if (al != null && al.size() > 0) {
			a l = a.a(this, al);
			l.e();
		}

		super.onDestroy();
		unregisterReceiver(mHomeKeyEventReceiver);
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		boolean ret = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// When controller.f_2 is false, Back gets the default handling. When it is true: if
			// h() is true, a broadcast with that action is sent and the activity finishes;
			// otherwise j() and l() run and the activity stays open.
			if (controller.f_2) {
				if (playerView.h()) {
					sendBroadcast(new Intent("fuck"));
					this.finish();
				} else {
					playerView.j();
					playerView.l();
				}
			} else {
				ret = super.onKeyDown(keyCode, event);
			}
			break;
		// ret stays true for both volume keys, so the event counts as consumed and is not passed
		// to super.
		case KeyEvent.KEYCODE_VOLUME_UP:
			playerView.c();
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			playerView.d();
			break;
		default:
			ret = super.onKeyDown(keyCode, event);
			break;
		}
		return ret;
	}

	@Override
	protected void onPause() {
		super.onPause();

		isPaused = true;
		// The position from g() is read before j() runs.
		savedPosition = playerView.g();
		playerView.j();
	}

	@Override
	protected void onResume() {
		if (com.pc.android.video.c.a.d) {
			// The flag passed to a() always matches the orientation requested on the next line:
			// true with landscape, false with portrait.
			playerView.a(true);
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			playerView.a(false);
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		super.onResume();
	}

	@Override
	public void onWindowFocusChanged(final boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// a() and b() run on every focus change, whether focus is gained or lost. The seek to
		// savedPosition and i() run only on a gain that follows a pause. isPaused is cleared
		// first, so the restore happens once per pause.
		playerView.a();
		playerView.b();
		if (hasFocus && isPaused) {
			isPaused = false;
			playerView.b(savedPosition);
			playerView.i();
		}
	}

	private BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {
		String SYSTEM_REASON = "reason";
		String SYSTEM_HOME_KEY = "homekey";
		String SYSTEM_HOME_KEY_LONG = "recentapps";

		@Override
		public void onReceive(final Context context, final Intent intent) {
			String action = intent.getAction();
			if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
				String reason = intent.getStringExtra(SYSTEM_REASON);
				// Only the "homekey" reason ends playback. Any other reason for closing system
				// dialogs is ignored.
				if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
					// 表示按了home键,直接结束播放视频
					context.sendBroadcast(new Intent("fuck_wd"));
					VideoPlayActivity.this.finish();
				}
			}
		}
	};

}
