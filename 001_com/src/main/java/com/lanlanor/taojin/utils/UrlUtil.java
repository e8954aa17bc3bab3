package com.lanlanor.taojin.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

/**
 * 淘金 H5 地址的参数
 */
public class UrlUtil {

    /**
     * 在 uri 上加入用户 id、h5 用户 id、广告标识（可为空）和设备信息
     */
    public static void buildUrl2(Context context, String uid, String oaid, Uri.Builder uri) {
        uri.appendQueryParameter("uid", uid);
        uri.appendQueryParameter("h5UserId", PreferUtils.getInstance().getH5UserId(context));
        if (!TextUtils.isEmpty(oaid)) {
            uri.appendQueryParameter("oaid", oaid);
        }
        uri.appendQueryParameter("model", Build.MODEL);
        uri.appendQueryParameter("sdk", String.valueOf(Build.VERSION.SDK_INT));
    }
}
