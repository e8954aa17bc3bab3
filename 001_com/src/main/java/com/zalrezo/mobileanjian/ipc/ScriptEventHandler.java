/*
 * Moves script events onto the Looper this Handler was created on. The public methods only pack
 * their arguments into a Message. handleMessage does the actual work: showing the ExToast, telling
 * observers and the listener that a script started or stopped, moving the float view, or parsing
 * UI command bytes for UiCommandHandler. setScriptObservers must be called before a start or stop
 * message is handled, because handleMessage iterates observers without a null check.
 */
package com.zalrezo.mobileanjian.ipc;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.zalrezo.mobileanjian.ipc.interfaces.OnScriptListener;
import com.zalrezo.mobileanjian.ipc.interfaces.OnUiUpdateCallback;
import com.zalrezo.mobileanjian.ipc.interfaces.ScriptStateObserver;
import com.zalrezo.mobileanjian.ipc.share.proto.UiMessage;
import com.zalrezo.mobileanjian.ipc.ui.UiCommandHandler;
import com.zalrezo.mobileanjian.ipc.view.ExToast;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.Vector;

public class ScriptEventHandler extends Handler {
	private static final int MSG_SHOW_TOAST = 1;
	private static final int MSG_START_SCRIPT = 2;
	private static final int MSG_STOP_SCRIPT = 3;
	private static final int MSG_RESERVED = 4;
	private static final int MSG_FLOAT_VIEW_POS = 16;
	private static final int MSG_UI_COMMAND = 17;
	private Context context = null;
	private ExToast toast = null;
	private Vector<ScriptStateObserver> observers = null;
	private OnUiUpdateCallback uiUpdateCallback = null;
	private OnScriptListener scriptListener = null;
	private UiCommandHandler uiCommandHandler = null;

	public ScriptEventHandler(Context context) {
		this.context = context;
		toast = ExToast.makeText(context, "", 2);
		uiCommandHandler = new UiCommandHandler(context);
	}

	/***
	 * 显示气泡消息
	 */
	public void showToast(String text) {
		// Passes -1 for both coordinates.
		showToastAt(text, -1, -1);
	}

	public void showToastById(int id) {
		showToast(context.getString(id));
	}

	public void showToastAt(String text, int x, int y) {
		obtainMessage(MSG_SHOW_TOAST, x, y, text).sendToTarget();
	}

	public void setScriptObservers(Vector<ScriptStateObserver> observers, OnScriptListener listener) {
		if (observers != null) {
			this.observers = observers;
			scriptListener = listener;
			// A null Vector is ignored entirely: no start message is sent and the listener is not
			// replaced.
			sendEmptyMessage(MSG_START_SCRIPT);
		}
	}

	public void notifyScriptStopped(int errCode, String extraLog) {
		obtainMessage(MSG_STOP_SCRIPT, errCode, 0, extraLog).sendToTarget();
	}

	public void updateFloatViewPos(OnUiUpdateCallback uiUpdater, float rotatedDegrees, int split) {
		if (uiUpdater != null) {
			uiUpdateCallback = uiUpdater;
			// Message args are ints, so degrees travel as hundredths. 37.456 becomes 3745 (the
			// cast truncates) and arrives as 37.45.
			obtainMessage(MSG_FLOAT_VIEW_POS, (int) (rotatedDegrees * 100), split).sendToTarget();
		}
	}

	public void sendUiCommand(Object obj) {
		obtainMessage(MSG_UI_COMMAND, obj).sendToTarget();
	}

	private void displayToast(String text, int x, int y) {
		toast.showMessage(text, x, y);
	}

	@Override
	public void handleMessage(final Message msg) {
		switch (msg.what) {
		case MSG_SHOW_TOAST:
			displayToast((String) msg.obj, msg.arg1, msg.arg2);
			break;
		case MSG_START_SCRIPT:
			for (ScriptStateObserver observer : observers) {
				observer.onStartScript();
			}
			if (scriptListener != null) {
				scriptListener.onStartScript();
			}
			break;
		case MSG_STOP_SCRIPT:
			// Pending UI command state is reset before observers and the listener learn of the
			// stop.
			uiCommandHandler.reset();
			for (ScriptStateObserver observer : observers) {
				observer.onStopScript(msg.arg1, (String) msg.obj);
			}
			if (scriptListener != null) {
				scriptListener.onStopScript(msg.arg1, (String) msg.obj);
			}
			break;
		case MSG_FLOAT_VIEW_POS:
			uiUpdateCallback.onUpdateFloatViewPos(msg.arg1 / 100f, msg.arg2);
			break;
		case MSG_UI_COMMAND:
			try {
				// obj must be a ByteString, as sent for cmd 64. Bytes that fail to parse are
				// logged and dropped.
				UiMessage.CommandToUi proto = UiMessage.CommandToUi.parseFrom((ByteString) msg.obj);
				if (proto != null) {
					uiCommandHandler.handleCommand(proto);
				}
			} catch (InvalidProtocolBufferException e) {
				e.printStackTrace();
			}
			break;
		}
		super.handleMessage(msg);
	}
}
