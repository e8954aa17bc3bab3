package com.lanberix.assistant.cloudphone.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 调试模式信息: the phone id and the session time, refreshed each second while started.
 */
public class DebugModeView extends AppCompatTextView {
    private String phoneId = "";
    private long startTime;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            setText(phoneId + "  " + (System.currentTimeMillis() - startTime) / 1000 + "s");
            postDelayed(this, 1000);
        }
    };

    public DebugModeView(Context context) {
        super(context);
    }

    public DebugModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPhoneId(String phoneId) {
        this.phoneId = phoneId == null ? "" : phoneId;
    }

    public void start() {
        removeCallbacks(tick);
        startTime = System.currentTimeMillis();
        post(tick);
    }

    public void stop() {
        removeCallbacks(tick);
    }
}
