/** Stand-in for the cloud-game streaming SDK helpers (com.garretix.sdk.common): written from their callers. */
package com.garretix.sdk.common;

import android.util.Log;

public class MyLog {
    public static void v(String tag, String msg) { Log.v(tag, msg); }

    public static void e(String tag, String msg) { Log.e(tag, msg); }
}
