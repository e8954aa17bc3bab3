package com.drasalia.basecommonlib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.example.arouter.ArouterApplcation;

/**
 * 网络状态
 */
public class BmNetWorkUtils {

    /**
     * 当前是否在使用移动数据
     */
    public static boolean isMobileData() {
        ConnectivityManager cm = (ConnectivityManager) ArouterApplcation.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
