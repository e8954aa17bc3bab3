/** Stand-in for the cloud-game streaming SDK helpers (com.garretix.sdk.common): written from their callers. */
package com.garretix.sdk.common;

import android.content.Context;

public class SharedPreferencesUtil {
    private static final String NAME = "qc_sdk";

    public static boolean getBoolean(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static String getString(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, null);
    }
}
