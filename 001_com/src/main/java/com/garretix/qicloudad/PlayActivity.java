/*
 * Runs one operation on a cloud-streamed app session through the QCInterface singleton, chosen in
 * onCreate by the "mode" extra: start, close, detach, attach, speed test or stop speed test.
 * Results arrive later on callbackEvent, whose handlers finish the activity on failure or crash
 * and pass UI work through the shared handler. The session is detached every time onStop runs.
 * Back presses go to the SDK unless a second one comes within 1.5 s. Speed-test mode starts a
 * once-a-second polling timer, which onDestroy cancels.
 */
package com.garretix.qicloudad;

import com.zalrezo.gundam.R;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import garvalix.CallbackEvent;
import garvalix.FengWooPlugin;
import garvalix.QCIDefinition;
import garvalix.QCIErr;
import garvalix.QCInterface;
import garvalix.GarreTix_Http;
import garvalix.SpeedTest;

import com.garretix.sdk.common.Common;
import com.garretix.sdk.common.DataCenter;

import java.util.Timer;
import java.util.TimerTask;

public class PlayActivity extends Activity {

	/**
	 * Values of the "mode" extra read in onCreate; START_APP, TRY_PLAY, TEMP and any other
	 * unmatched value all fall to the start branch, and try-play is chosen by the separate
	 * "isTryPlay" extra.
	 */
	static int START_APP = 0;// 开通
	static int CLOSE_APP = 1;// 关通
	static int DETACH_APP = 2;// 退回
	static int ATTECH_APP = 3;// 进入
	static int TRY_PLAY = 4;// 试玩
	static int SPEED_TEST = 5;// 测速开始
	static int SPEED_CLOSE = 6;// 测速关通
	static int TEMP = 7;
	/**
	 * Created by the loading callback and added to the layout the SDK passes in.
	 */
	ImageView imageView;

	/**
	 * Speed-test polling timer and task, set only by getUdtInfo.
	 */
	TimerTask taskPlayer;
	Timer timerPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String packagesName = getIntent().getStringExtra("packageName");
		// A missing "mode" key reads as 0, which selects the start branch.
		int start_type = getIntent().getExtras().getInt("mode");
		boolean isTryPlay = getIntent().getBooleanExtra("isTryPlay", false);

		// Checked before the mode is read, so even close and detach requests finish at once
		// without a non-empty packageName.
		if (packagesName == null || packagesName.length() == 0) {
			Toast.makeText(this, "请阅读文档，传入正确packageName", Toast.LENGTH_LONG).show();
			finish();
			return;
		}
		
		if (start_type == CLOSE_APP) {
			// 关通
			QCInterface.getInstance().closeApp(null, null, null, callbackEvent);
			this.finish();
		} else if (start_type == DETACH_APP) {
			// 退回
			QCInterface.getInstance().detachApp(10000000, callbackEvent);
			hasDettached = true;
			this.finish();
		} else if (start_type == ATTECH_APP) {
			// 进入
			QCInterface.getInstance().attachApp(DataCenter.getInstance().getClientId(),
					DataCenter.getInstance().session_id, QCIDefinition.QCIDefinition_Fluent, null, this, callbackEvent);
		} else if (start_type == SPEED_TEST) {
			// 测速
			QCInterface.getInstance().speedTest(mSpeedTest, this);
			// Begins logging speed-test figures once a second on a background timer.
			getUdtInfo();
		} else if (start_type == SPEED_CLOSE) {
			// 关闭测速
			QCInterface.getInstance().stop_speedTest();
			if (timerPlayer != null) {
				timerPlayer.cancel();
			}
			this.finish();
		} else {
			// The plugin carries fixed service data and one parameter into startApp; start asks
			// for High definition, while both attach paths ask for Fluent.
			FengWooPlugin plugin = new FengWooPlugin();
			plugin.setPluginData("com.zalrezo.ygj", "com.zalrezo.ygj.PcService");
			plugin.addParams("ORDER_ID_KEY", "130");

			// 开通
			QCInterface.getInstance().startApp(false, packagesName, plugin, QCIDefinition.QCIDefinition_High,
					"111111111", true, isTryPlay, this, callbackEvent);
		}

		// Builds a test dialog that re-attaches to the session; it is never shown.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {

				// Walks up getParent to the outermost activity, so the builder gets the root
				// activity when this one is hosted inside a parent.
				Activity context = PlayActivity.this;
				while (context.getParent() != null) {
					context = context.getParent();
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("this is test dialog");
				// The loop reassigns context, so it is not effectively final; this copy lets the
				// listener capture it.
				final Activity finalActivity = context; 
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						QCInterface.getInstance().attachApp(DataCenter.getInstance().getClientId(),
								DataCenter.getInstance().session_id, QCIDefinition.QCIDefinition_Fluent, null, finalActivity,
								callbackEvent);
					}
				});

				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

			}
		}, 1000 * 10);
	}

	/**
	 * Created with the activity on the main thread, so posted runnables run on the UI thread.
	 */
	Handler handler = new Handler();

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Rotates only when the screen and video shapes disagree: a 1920x1080 screen with a 720x1280
	 * video is wider than tall while the video is taller, so portrait is requested; equal video
	 * sides never rotate, and a square screen takes the else branch.
	 */
	private void autoRotateScreen(final int widthVideo, final int heightVideo) {

		final int screenWidth = Common.getScreenWidth(this);
		final int screenHeight = Common.getScreenHeight(this);
		if (screenWidth > screenHeight) {
			if (widthVideo < heightVideo) {
				handler.post(new Runnable() {

					@Override
					public void run() {
						Log.v("QC", "屏幕翻转-竖屏");
						PlayActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					}
				});
			}
		} else {
			if (widthVideo > heightVideo) {
				handler.post(new Runnable() {

					@Override
					public void run() {
						Log.v("QC", "屏幕翻转-横屏");
						PlayActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					}
				});
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
		// Only logs the new orientation; the layout is not changed here.
		switch (newConfig.orientation) {
		case Configuration.ORIENTATION_PORTRAIT:
			Log.d("jason","变为竖屏");
			break;
		case Configuration.ORIENTATION_LANDSCAPE:
			Log.d("jason","变为横屏");
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.d("jason", "onPause .....");
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.d("jason", "onStop .....");
		// Detaches on every stop, whatever hasDettached holds, so leaving the foreground always
		// releases the session.
		QCInterface.getInstance().detachApp(300000, callbackEvent);
		Log.d("jason", "onStop end.....");
		if (!hasDettached) {
		}

		// Any exception from cancelling the timer field is dropped, so onStop always completes.
		try {
			timer.cancel();
		} catch (Exception e) {

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d("jason", "onDestroy .....");
		// Nulled after cancel so later code sees no live polling timer.
		if (timerPlayer != null) {
			timerPlayer.cancel();
			timerPlayer = null;
		}
	}

	Timer timer = new Timer();
	/**
	 * Listener handed to speedTest; its callbacks do nothing, so figures are seen only through
	 * getUdtInfo's logs.
	 */
	private SpeedTest mSpeedTest = new SpeedTest() {

		@Override
		public void testInfo(String temp) {
		}

		@Override
		public void onData(long pingTime) {
		}

		@Override
		public void connectFail( ) {
			
		}
	};

	private boolean hasDettached = false;
	/**
	 * 0 means no back press has been recorded yet.
	 */
	private long m_lastClickTime = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// A second back press within 1.5 seconds goes to the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			long ts = System.currentTimeMillis();

			// Trace: a press at 10000 ms is stored and sent to the SDK; one at 11200 (1200 ms
			// later) goes to the default Activity handling; the stored time is not updated there,
			// so a press at 12000 is 2000 ms after 10000 and goes to the SDK again.
			if (m_lastClickTime != 0 && ts - m_lastClickTime <= 1500) {
				result = super.onKeyDown(keyCode, event);
			} else {
				m_lastClickTime = ts;

				// To send the back key to sdk.
				QCInterface.getInstance().sendBackKey();
				result = true;
			}

		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	int id = 0;

	/**
	 * Passed to every QCInterface call in this class, so all session results for this activity
	 * land here.
	 */
	public final CallbackEvent callbackEvent = new CallbackEvent() {

		@Override
		public void onVideoSizeChanged(int widthVideo, int heightVideo) {
			autoRotateScreen(widthVideo, heightVideo);
		}

		@Override
		public void onStartAppResult(QCIErr err, String msg) {

			// Any result other than success shows the message with its code and finishes; finish
			// runs at once while the toast is posted.
			if (err != QCIErr.QCIErr_START_APP_SUCCESS) {

				handler.post(new Runnable() {

					@Override
					public void run() {
						Toast.makeText(PlayActivity.this, msg + " errorCode:" + err, Toast.LENGTH_LONG)
								.show();
					}
				});
				finish();
			}
		}

		@Override
		public void onDetachResult(QCIErr err, String desc) {
			Log.d("jason", "err :" + err + " desc :" + desc);

		}

		public void onAttachResult(QCIErr detach_Key, String msg) {
		}

		public void sendClientMsg(Object data) {

			Log.d("jason", "msg : " + data.toString());
			if ("background".equalsIgnoreCase(data.toString())) {
			}
		}

		@Override
		public void onCrash() {
			Log.v("QC", "onCrash");
			// A crash report ends the activity.
			finish();
		}

		@Override
		public void onDisconnect(QCIErr err) {
			Log.v("QC", "onDisconnect");
			// Detaches using this same callback object, so the detach result also arrives in
			// onDetachResult.
			QCInterface.getInstance().detachApp(100000, this);

		}

		@Override
		public void loading(RelativeLayout view) {

			handler.post(new Runnable() {

				@Override
				public void run() {
					imageView = new ImageView(PlayActivity.this);
					// The image is 100 density-independent pixels square, e.g. density 2.0 gives
					// 200x200 px, centred both ways in the SDK's layout.
					RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (100 * Common
							.getDensity(PlayActivity.this)), (int) (100 * Common
							.getDensity(PlayActivity.this)));
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

					view.addView(imageView, layoutParams);
				}
			});
		}

		@Override
		public void onCloseResult(QCIErr err, String desc) {

			Log.d("jason", "close result " + err + " desc = " + desc);
		}

		@Override
		public void onVideoTouchEvent(MotionEvent event) {
			Log.d("jason", "event = " + event.getAction());

		}

		@Override
		public void getVideoDelay(long delay) {
		}

		@Override
		public void getAudioDelay(long delay) {
		}

		@Override
		public void getView(View view) {
			Log.d("jason", "。。。。。。getView .......");

		}

		@Override
		public void onQIKeyClick(View view) {
		}
	};

	/**
	 * 获取icon
	 * 
	 * @param context
	 * @param index
	 * @return
	 */
	public Drawable getDrawble(Context context, int index) {
		// Maps index 0 to 12 onto thirteen drawables in order; any other index, negative included,
		// returns null.
		Log.v("iap", "index=" + index);
		if (index == 0) {
			return context.getResources().getDrawable(R.drawable.qiclouda);
		} else if (index == 1) {
			return context.getResources().getDrawable(R.drawable.qicloudb);
		} else if (index == 2) {
			return context.getResources().getDrawable(R.drawable.qicloudc);
		} else if (index == 3) {
			return context.getResources().getDrawable(R.drawable.qicloudd);
		} else if (index == 4) {
			return context.getResources().getDrawable(R.drawable.qicloude);
		} else if (index == 5) {
			return context.getResources().getDrawable(R.drawable.qicloudf);
		} else if (index == 6) {
			return context.getResources().getDrawable(R.drawable.qicloudg);
		} else if (index == 7) {
			return context.getResources().getDrawable(R.drawable.qicloudh);
		} else if (index == 8) {
			return context.getResources().getDrawable(R.drawable.qicloudi);
		} else if (index == 9) {
			return context.getResources().getDrawable(R.drawable.qicloudj);
		} else if (index == 10) {
			return context.getResources().getDrawable(R.drawable.qicloudk);
		} else if (index == 11) {
			return context.getResources().getDrawable(R.drawable.qicloudl);
		} else if (index == 12) {
			return context.getResources().getDrawable(R.drawable.qicloudm);
		} else {
			return null;
		}
	}

	private void animation(int index) {
		handler.post(new Runnable() {
			public void run() {

			}
		});
	}

	private void getUdtInfo() {
		// Each call makes a new Timer and replaces the field; the task first runs after 1 s, then
		// every 1 s, on the Timer's own thread, so it only logs the SDK's rtt and rate and resets
		// its test-speed flag.
		timerPlayer = new Timer();
		taskPlayer = new TimerTask() {
			public void run() {
				Log.d("jason", "rtt = " + GarreTix_Http.getInstance().getRttForTestSpeed() + "  rate =  "
						+ GarreTix_Http.getInstance().getRateForTestSpeed());
				GarreTix_Http.getInstance().reSetUDTFlagForTestSpeed();
			}

		};
		timerPlayer.schedule(taskPlayer, 1000, 1000);
	}
}
