package com.zaldetec.kaifaban.guagua.engine;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zaldetec.kaifaban.guagua.Ones;
import com.zaldetec.kaifaban.guagua.floating.FloatingCreate;
import com.zaldetec.kaifaban.guagua.floating.FloatingShow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * STAND-IN for the native script engine (not in this repository). It does only the engine's part towards the
 * app: when the app starts a game with a script, it creates the floating windows the way the engine does
 * (FloatingCreate.createFloating() reads that script's floating-window configuration, then the big window with
 * the script list opens when Ones.scriptLoad is set), and it records the run, stop, UI events and direction
 * changes that the floating windows send. It runs no script and creates no pay order (savePayMsg answers -1).
 */
public class ScriptEngine {
	/** What the floating windows sent: "start:title", "run:title", "stop", "select:gc", "event:name:id", ... */
	public static final List<String> events = Collections.synchronizedList(new ArrayList<>());
	public static volatile boolean running = false;
	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	/**
	 * The app started a game to run the script Ones.scriptTitle: create the floating windows.
	 */
	public static void start(final Activity activity) {
		onMain(() -> {
			Ones.activity = activity;
			if (Ones.context == null) {
				Ones.context = activity.getApplicationContext();
			}
			if (Ones.msgHandler == null) {
				Ones.msgHandler = new Handler(Looper.getMainLooper(), msg -> {
					events.add("msg:" + msg.arg1);
					return true;
				});
			}
			Ones.gcName = Ones.scriptTitle;
			events.add("start:" + Ones.scriptTitle);
			Context context = activity.getApplicationContext();
			if (new FloatingCreate(context).createFloating()) {
				FloatingShow.showSmallWindow();
				if (Ones.scriptLoad) {
					// a new big window loads the list itself; an existing one reloads it
					boolean created = FloatingShow.bigWindow != null;
					FloatingShow.createBigWindow(context);
					if (created) {
						FloatingShow.bigWindow.interface1.reloadScript();
					}
				}
			}
		});
	}

	public static void run(String gcName, String title, boolean update) {
		running = true;
		events.add("run:" + title);
	}

	/**
	 * Stop: a running script ends and the big window comes back (outRunStop), as the engine reports it.
	 */
	public static void stop(int code) {
		events.add("stop");
		if (!running) {
			return;
		}
		running = false;
		onMain(() -> {
			if (FloatingShow.bigWindow != null) {
				FloatingShow.bigWindow.outRunStop();
			}
		});
	}

	public static void event(String event, int id) {
		events.add("event:" + event + ":" + id);
	}

	public static void select(String gcName) {
		events.add("select:" + gcName);
	}

	public static void direction(int isPortrait, int isLandscapeProject) {
		events.add("direction:" + isPortrait + "," + isLandscapeProject);
	}

	public static int savePayMsg(String uid, String userName, String adminName, String scriptName, String price,
								 String payMoney, String dayNum, String payNum) {
		events.add("pay:" + scriptName + ":" + payMoney);
		return -1;
	}

	private static void onMain(Runnable r) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			r.run();
		} else {
			MAIN.post(r);
		}
	}
}
