package com.zalrezo.mobileanjian.ipc.log;

import android.content.Context;
import android.os.SystemClock;

import com.zalrezo.mobileanjian.ipc.utils.CLog;

/**
 * 脚本运行时长日志
 */
public class ScriptRunLog {

    private long startTime;

    public ScriptRunLog(Context context) {
    }

    public ScriptRunLog setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public void commit() {
        CLog.i("script run log: " + (SystemClock.uptimeMillis() - startTime) + " ms");
    }
}
