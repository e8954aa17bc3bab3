/** Stand-in for the cloud-game streaming SDK helpers (com.garretix.sdk.common): written from their callers. */
package com.garretix.sdk.common;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** Small key/value cache kept in the app's preferences. */
public class ACache {
    private final Context context;

    private ACache(Context context) { this.context = context.getApplicationContext(); }

    public static ACache get(Context context) { return new ACache(context); }

    public JSONObject getAsJSONObject(String key) {
        String s = context.getSharedPreferences("qc_acache", Context.MODE_PRIVATE).getString(key, null);
        if (s == null) {
            return null;
        }
        try {
            return new JSONObject(s);
        } catch (JSONException e) {
            return null;
        }
    }
}
