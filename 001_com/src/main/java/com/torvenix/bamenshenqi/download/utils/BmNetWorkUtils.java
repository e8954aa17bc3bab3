package com.torvenix.bamenshenqi.download.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.example.arouter.ArouterApplcation;

/**
 * 网络状态
 */
public class BmNetWorkUtils {

    private static NetworkInfo activeInfo() {
        ConnectivityManager cm = (ConnectivityManager) ArouterApplcation.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = activeInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetwork() {
        return isNetworkAvailable();
    }

    public static boolean isConnected() {
        return isNetworkAvailable();
    }

    public static boolean isWifiConnected() {
        NetworkInfo info = activeInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobileData() {
        NetworkInfo info = activeInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
