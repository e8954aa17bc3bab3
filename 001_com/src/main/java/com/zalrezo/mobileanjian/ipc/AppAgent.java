package com.zalrezo.mobileanjian.ipc;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.widget.Toast;

import com.zalrezo.mobileanjian.ipc.utils.CLog;

/**
 * root 进程请求 APP 做的事: 提示, 振动, 声音, 启动/结束应用, 输入法
 */
public class AppAgent {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;

    public AppAgent(Context context) {
        this.context = context;
    }

    public String getImei() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getMacAddress() {
        return null;
    }

    public String getCurrentIm() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
    }

    public void showMessage(String msg) {
        showMessage(msg, 0);
    }

    public void showMessage(final String msg, final int duration) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, duration > 0 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void vibrate(int millis) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(millis);
        }
    }

    public void stopVibrate() {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    public void playSound(String path) {
        try {
            stopPlayingSound();
            player = new MediaPlayer();
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (Exception e) {
            CLog.e("play sound failed: " + e);
        }
    }

    public void stopPlayingSound() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public boolean runApp(String pkgName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkgName);
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    public boolean killApp(String pkgName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        am.killBackgroundProcesses(pkgName);
        return true;
    }

    public void keepScreenOn(int on) {
        CLog.d("keep screen on: " + on);
    }

    public void inputText(String text) {
        CLog.d("input text: " + text);
    }

    public void killProcess(int pid) {
        if (pid > 0) {
            android.os.Process.killProcess(pid);
        }
    }

    public void switchImTo(String id) {
        CLog.d("switch input method to " + id);
    }
}
