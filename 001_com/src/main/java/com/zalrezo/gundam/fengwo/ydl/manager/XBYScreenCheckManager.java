package com.zalrezo.gundam.fengwo.ydl.manager;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import com.zalrezo.gundam.application.BaseApplication;

/**
 * 远程画面的横竖屏检查: 计时器每秒查看一次屏幕方向, 变化时通知监听器
 */
public class XBYScreenCheckManager {

    private static final long CHECK_INTERVAL = 1000;

    private static XBYScreenCheckManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ScreenConvertListener listener;
    private int lastOrientation = -1;
    private boolean isRunning;

    public interface ScreenConvertListener {
        /**
         * @param orientation ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE 或 SCREEN_ORIENTATION_PORTRAIT
         */
        void autoRotateScreen(int orientation);
    }

    public static synchronized XBYScreenCheckManager getInstance() {
        if (instance == null) {
            instance = new XBYScreenCheckManager();
        }
        return instance;
    }

    public void setListener(ScreenConvertListener listener) {
        this.listener = listener;
    }

    public void startTimer() {
        if (isRunning) {
            return;
        }
        isRunning = true;
        lastOrientation = -1;
        handler.post(checkRunnable);
    }

    public void destory() {
        isRunning = false;
        handler.removeCallbacks(checkRunnable);
        listener = null;
    }

    private final Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isRunning) {
                return;
            }
            int orientation = BaseApplication.getInstance().getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_LANDSCAPE
                    ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            if (orientation != lastOrientation) {
                lastOrientation = orientation;
                if (listener != null) {
                    listener.autoRotateScreen(orientation);
                }
            }
            handler.postDelayed(this, CHECK_INTERVAL);
        }
    };
}
