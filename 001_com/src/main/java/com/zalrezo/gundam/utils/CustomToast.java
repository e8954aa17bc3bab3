/*
 * Shows a long custom-layout toast near the bottom of the screen and keeps it visible by showing
 * it again every 3 seconds until 20 seconds have passed. Each new call first cancels the previous
 * toast and both of its timers. The state is static and shared, and access is serialized by
 * locking on the class.
 */
package com.zalrezo.gundam.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;

import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("WrongConstant")
public class CustomToast {
    private static Toast mToast;
    private static Timer timer;
    private static Timer cancelTimer;
    private static Context context = BaseApplication.getInstance();

    /**
     * The passed context is ignored; the application context held in the static field is always
     * used.
     */
    public static void showToast(Context mContext, String text) {
        showToast(text);
    }

    public static synchronized void showToast(String text) {
        // Cancellation happens only while both timers exist. Once the stop task has nulled timer,
        // a later call skips this and simply builds a new toast.
        if (timer != null && cancelTimer != null) {
            mToast.cancel();
            timer.cancel();
            cancelTimer.cancel();
        }
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.float_gui_text, null);
        tv.setText(text);
        mToast = new Toast(context);
        mToast.setGravity(Gravity.BOTTOM, 0, 200);
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.setView(tv);
        timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                mToast.show();
            }
        }, 0, 3000);

        cancelTimer = new Timer();
        // Captured copies let the stop task cancel its own toast and timers, not the ones a later
        // call has stored in the static fields.
        final Toast shownToast = mToast;
        final Timer repeatTimer = timer;
        final Timer stopTimer = cancelTimer;
        cancelTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                shownToast.cancel();
                repeatTimer.cancel();
                stopTimer.cancel();
                synchronized (CustomToast.class) {
                    // Timer is cleared only if no newer call has replaced it, so a newer toast's
                    // timers are not lost.
                    if (timer == repeatTimer) {
                        timer = null;
                    }
                }
            }
        }, 20000);

    }
}
