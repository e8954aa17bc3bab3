package com.zalrezo.mobileanjian.ipc;

import android.content.Context;
import android.os.Build;

import com.zalrezo.mobileanjian.ipc.utils.CLog;

/**
 * 一次脚本运行的会话设置(由 root 进程告知)和设备信息
 */
public class ScriptSessionHelper {

    private final Context context;
    private int scriptFile;
    private String randomName;
    private String logFile;
    private int loopMode;
    private String coordinateMode;
    private String rotateMode;

    public ScriptSessionHelper(Context context) {
        this.context = context;
    }

    public void setScriptFile(int scriptFile) {
        this.scriptFile = scriptFile;
    }

    public void setRandomName(String randomName) {
        this.randomName = randomName;
    }

    public void setLogFile(String logFile) {
        this.logFile = logFile;
    }

    public void setLoopMode(int loopMode) {
        this.loopMode = loopMode;
    }

    public void setCoordinateMode(String coordinateMode) {
        this.coordinateMode = coordinateMode;
    }

    public void setRotateMode(String rotateMode) {
        this.rotateMode = rotateMode;
    }

    public void applyScreenShotQuality() {
        CLog.d("apply screenshot quality");
    }

    public void applyWebCheckConfig() {
        CLog.d("apply web check config");
    }

    public void stopSession() {
        scriptFile = 0;
        loopMode = 0;
    }

    public void releaseResources() {
        randomName = null;
        logFile = null;
    }

    public String getDeviceInfo() {
        return Build.MODEL;
    }

    public String getDeviceBrand() {
        return Build.BRAND;
    }

    public String getApiLevel() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }
}
