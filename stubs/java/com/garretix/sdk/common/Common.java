/** Stand-in for the cloud-game streaming SDK helpers (com.garretix.sdk.common): written from their callers. */
package com.garretix.sdk.common;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.InetAddress;

public class Common {
    public static final String STAT = "stat";
    public static final String STAT_LIST = "stat_list";

    public static JSONObject getJsonData(String key, String value) {
        JSONObject json = new JSONObject();
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static void showToast(Context c, String msg) {
        Toast.makeText(c, msg, Toast.LENGTH_SHORT).show();
    }

    public static int getLayoutId(Context c, String name) {
        return c.getResources().getIdentifier(name, "layout", c.getPackageName());
    }

    public static int getScreenWidth(Context c) { return c.getResources().getDisplayMetrics().widthPixels; }

    public static int getScreenHeight(Context c) { return c.getResources().getDisplayMetrics().heightPixels; }

    public static String getNetWorkType(Context c) {
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    public static boolean canParseDns(String host, Context c) {
        try {
            InetAddress.getByName(host);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static float getDensity(Context c) { return c.getResources().getDisplayMetrics().density; }

    public static int getDelay(Activity activity) { return 0; }

    public static String getBufferSize(Context c) { return "1024"; }

    /** The edge the dragged view snaps to: left or right, whichever is nearer. */
    public static RelativeLayout.LayoutParams getLayoutParams(View view, View parent) {
        RelativeLayout.LayoutParams old = (RelativeLayout.LayoutParams) view.getLayoutParams();
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(old.width, old.height);
        p.topMargin = old.topMargin;
        p.leftMargin = old.leftMargin + view.getWidth() / 2 < parent.getWidth() / 2 ? 0 : parent.getWidth() - view.getWidth();
        return p;
    }

    public static TranslateAnimation getDisplayAnimation(RelativeLayout.LayoutParams newParams,
            RelativeLayout.LayoutParams oldParams, Animation.AnimationListener listener) {
        TranslateAnimation a = new TranslateAnimation(0, newParams.leftMargin - oldParams.leftMargin,
                0, newParams.topMargin - oldParams.topMargin);
        a.setDuration(200);
        a.setAnimationListener(listener);
        return a;
    }
}
