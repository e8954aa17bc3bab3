/** Stand-in for the cloud-game streaming SDK helpers (com.garretix.sdk.common): written from their callers. */
package com.garretix.sdk.common;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

/** The client device description the SDK sends with register and start. */
public class DeviceInfo {
    public String imei = "";
    public String android_id;
    public String mac = "";
    public String platform = "android";
    public String app;
    public String ver;
    public String model = Build.MODEL;
    public String os = "android";
    public String osv = Build.VERSION.RELEASE;
    public int android_ver = Build.VERSION.SDK_INT;
    public String net;
    public String resolution;

    public static DeviceInfo getDeviceInfo(Context c, String app, String ver) {
        DeviceInfo info = new DeviceInfo();
        info.app = app;
        info.ver = ver;
        info.android_id = Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
        info.net = Common.getNetWorkType(c);
        DisplayMetrics dm = c.getResources().getDisplayMetrics();
        info.resolution = dm.widthPixels + "x" + dm.heightPixels;
        return info;
    }

    public static JSONObject getLoginDeviceInfo(String key, Context c) {
        JSONObject json = new JSONObject();
        try {
            DeviceInfo info = getDeviceInfo(c, c.getPackageName(), "");
            json.put("app_key", key);
            json.put("android_id", info.android_id);
            json.put("model", info.model);
            json.put("osv", info.osv);
            json.put("net", info.net);
            json.put("resolution", info.resolution);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
