/** Stand-in for the cloud-device (DDY) SDK: its log, handed on to android.util.Log. */
package com.zalrezo.ddy.base.utils;

import android.util.Log;

public class CLog {
    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
