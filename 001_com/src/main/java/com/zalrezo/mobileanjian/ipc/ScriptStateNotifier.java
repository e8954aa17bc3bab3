/*
 * Reacts to script start and stop events by showing toasts, ending the script session and writing
 * statistics logs. onStartScript marks the script as running and records the start time.
 * onStopScript tears the session down only if the script was marked running, then shows a message
 * chosen by the error code and clears the flag. Unless MetaData's isAnjian flag is set, it also
 * commits a run log for normal stops (0, 105) or an unexpected-stop log for the listed failure
 * codes.
 */
package com.zalrezo.mobileanjian.ipc;

import android.os.SystemClock;

import com.zalrezo.mobileanjian.ipc.interfaces.ScriptStateObserver;
import com.zalrezo.mobileanjian.ipc.log.MetaData;
import com.zalrezo.mobileanjian.ipc.log.ScriptRunLog;
import com.zalrezo.mobileanjian.ipc.log.ScriptUnexpectedStopLog;
import com.zalrezo.mobileanjian.ipc.view.ExToast;
import com.zalrezo.rootipc.R;

public class ScriptStateNotifier implements ScriptStateObserver {

    private IpcService service = null;
    private ScriptEventHandler handler = null;
    private ScriptSessionHelper session = null;
    private boolean running = false;
    private long startTime;

    public ScriptStateNotifier(IpcService service) {
        this.service = service;
        handler = service.getEventHandler();
        session = new ScriptSessionHelper(service);
    }

    /**
     * running is read and written only under this object's lock, so a flag set on one thread is
     * seen by another.
     */
    public synchronized void setRunning(boolean running) {
        this.running = running;
    }

    public synchronized boolean isRunning() {
        return running;
    }

    @Override
    public void onStartScript() {
        setRunning(true);
        // uptimeMillis does not count deep sleep. The value is later handed to ScriptRunLog as the
        // start time.
        startTime = SystemClock.uptimeMillis();
        // Posted so the toast is built and shown on the handler's thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                ExToast.makeText(service, R.string.toast_on_start_script, 4).show();
            }
        });
    }

    @Override
    public void onScriptIsRunning() {
        handler.showToast(service.getString(R.string.toast_script_already_running));
    }

    @Override
    public void onStopScript(int errCode, final String extraLog) {
        // Teardown happens only once per start. A second stop after the flag is cleared at the end
        // of this method skips it.
        if (isRunning()) {
            session.stopSession();
            session.releaseResources();
            session.applyWebCheckConfig();
        }

        switch (errCode) {
        case 0:
        case 105:
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ExToast.makeText(service, R.string.toast_on_stop_script, 4).show();
                }
            });
            if (!MetaData.getInstance().isAnjian) {
                new ScriptRunLog(service).setStartTime(startTime).commit();
            }
            break;
        case 102:
            // The error code is formatted into the failure message, for example code 102 into
            // toast_run_failed.
            handler.showToast(String.format(service.getString(R.string.toast_run_failed), errCode));
            break;
        case 104:
            handler.showToast(service.getString(R.string.toast_script_checked_failed));
            break;

        case 108:
            handler.showToast(service.getString(R.string.toast_script_check_app_abnormal));
            break;
        case 109:
            handler.showToast(service
                    .getString(R.string.toast_script_web_check_generate_token_err));
            break;
        case 110:
            handler.showToast(service
                    .getString(R.string.toast_script_web_check_check_token_kicked_err));
            break;
        case 111:
            handler.showToast(service
                    .getString(R.string.toast_script_web_check_check_app_err));
            break;
        case 112:
            handler.showToast(service
                    .getString(R.string.toast_script_web_check_check_token_invalid_err));
            break;

        // The root failure message is shown only when isAnjian is false, and it is formatted with
        // the app name.
        case 1001:
            if (!MetaData.getInstance().isAnjian) {
                handler.showToast(String.format(
                        service.getString(R.string.toast_failed_got_root),
                        MetaData.getInstance().appName));
            }
            break;
        case 1002:
            handler.showToast(service.getString(R.string.toast_engine_crash_then_restart));
            break;

        // Any other code shows no message.
        default:
            break;
        }
        // The flag is cleared for every code, after the message has been chosen.
        setRunning(false);

        // send log into statistics
        if (!MetaData.getInstance().isAnjian) {
            // 1003 is logged even though it shows no message, while 102 and 1001 show a message
            // but are not logged.
            switch (errCode) {
            case 104:
            case 108:
            case 109:
            case 110:
            case 111:
            case 112:
            case 1002:
            case 1003:
                new ScriptUnexpectedStopLog(service).setMqmCode(errCode).setExtraLog(extraLog)
                .commit();
                break;
            }
        }
    }
}
