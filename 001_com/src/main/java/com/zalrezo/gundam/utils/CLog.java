package com.zalrezo.gundam.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class CLog {

    private static final String TAG = "CLog";

    private static boolean debug = true;

    public static boolean isDebug() {
        return debug;
    }

    public static void i(String tag, String msg) {
        if (debug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void v(String tag, String msg) {
        if (debug) {
            Log.v(tag, String.valueOf(msg));
        }
    }

    public static void w(String msg) {
        if (debug) {
            Log.w(TAG, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void sysout(String msg) {
        if (debug) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void sysoutAppend(String msg) {
        if (debug) {
            Log.i(TAG, ">>" + msg);
        }
    }

    public static void logAnbox(String tag, String msg) {
        if (debug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void recordWebsPath(String page, String action, String extra) {
        if (debug) {
            Log.i("WebsPath", page + "|" + action + "|" + extra);
        }
    }
}
