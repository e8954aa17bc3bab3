package com.torvenix.downframework.data;

import android.text.TextUtils;

import com.drasalia.downframework.data.entity.AppInfo;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 服务端替换了安装包地址的应用：记下新地址，下载前提示重新下载
 */
public class ResetAppDownloadUrl {
    private static ResetAppDownloadUrl instance;
    private final ConcurrentHashMap<Long, String> resetUrls = new ConcurrentHashMap<>();

    public static synchronized ResetAppDownloadUrl getInstance() {
        if (instance == null) {
            instance = new ResetAppDownloadUrl();
        }
        return instance;
    }

    public void putResetUrl(long appId, String url) {
        if (!TextUtils.isEmpty(url)) {
            resetUrls.put(appId, url);
        }
    }

    /**
     * 该应用的安装包是否已被替换（新地址与记录中的不同）
     */
    public boolean isReset(AppInfo appInfo) {
        String url = resetUrls.get(appInfo.getAppid());
        return url != null && !url.equals(appInfo.getDownloadUrl());
    }

    /**
     * 改用新地址，并清掉替换记录
     */
    public void resetAppInfoDownloadUrl(AppInfo appInfo) {
        String url = resetUrls.remove(appInfo.getAppid());
        if (url != null) {
            appInfo.setDownloadUrl(url);
        }
    }
}
