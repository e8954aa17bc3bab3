package com.zalrezo.mobileanjian.ipc.log;

import android.content.Context;

import com.zalrezo.mobileanjian.ipc.utils.CLog;

/**
 * 脚本异常停止日志
 */
public class ScriptUnexpectedStopLog {

    private int mqmCode;
    private String extraLog;

    public ScriptUnexpectedStopLog(Context context) {
    }

    public ScriptUnexpectedStopLog setMqmCode(int mqmCode) {
        this.mqmCode = mqmCode;
        return this;
    }

    public ScriptUnexpectedStopLog setExtraLog(String extraLog) {
        this.extraLog = extraLog;
        return this;
    }

    public void commit() {
        CLog.e("script unexpected stop: " + mqmCode + " " + extraLog);
    }
}
