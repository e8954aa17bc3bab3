package com.drasalia.basecommonlib.utils;

import android.util.Log;

import com.drasalia.basecommonlib.BmConstant;

/**
 * 日志
 */
public class BmLog {
    private static final String TAG = "BmLog";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (BmConstant.DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
