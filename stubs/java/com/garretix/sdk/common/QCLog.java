/** Stand-in for the cloud-game streaming SDK helpers (com.garretix.sdk.common): written from their callers. */
package com.garretix.sdk.common;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** SDK log: written to logcat; the log directory is the temporary directory. */
public class QCLog {
    private static QCLog instance;

    public static synchronized QCLog getInstance() {
        if (instance == null) {
            instance = new QCLog();
        }
        return instance;
    }

    public void writeLog(String name, String text) { Log.i("QC", name + ": " + text); }

    public String getLogFilePath() { return System.getProperty("java.io.tmpdir") + "/qclog"; }

    public String getSystemTimeFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
