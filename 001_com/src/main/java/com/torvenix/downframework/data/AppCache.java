package com.torvenix.downframework.data;

import com.drasalia.downframework.data.entity.AppInfo;
import com.example.arouter.ArouterApplcation;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * 内存中的下载记录（按应用 id），以及本地 MOD 安装记录
 */
public class AppCache {
    /** 下载相关的 ACache 目录 */
    public static final String strACachePath = cachePath();
    /** 已安装到沙盒的 MOD 包名 */
    public static final ConcurrentHashMap<String, Object> modInstall = new ConcurrentHashMap<>();
    private static final ConcurrentMap<Long, AppInfo> cache = new ConcurrentHashMap<>();

    private static String cachePath() {
        File dir = ArouterApplcation.getInstance() == null
                ? new File(System.getProperty("java.io.tmpdir"), "downCache")
                : new File(ArouterApplcation.getInstance().getCacheDir(), "downCache");
        return dir.getAbsolutePath();
    }

    public static ConcurrentMap<Long, AppInfo> getCache() {
        return cache;
    }

    public static boolean isContainId(long appId) {
        return cache.containsKey(appId);
    }

    public static AppInfo getAppInfoById(long appId) {
        return cache.get(appId);
    }

    public static void pushAppInfo(AppInfo appInfo) {
        if (appInfo != null) {
            cache.put(appInfo.getAppid(), appInfo);
        }
    }

    public static void deleteDownloadInfo(AppInfo appInfo) {
        if (appInfo != null) {
            cache.remove(appInfo.getAppid());
        }
    }

    /**
     * 写回状态：已缓存的记录同步下载与安装状态，未缓存的加入缓存
     */
    public static void updateAppStatus(AppInfo appInfo) {
        if (appInfo == null) {
            return;
        }
        AppInfo cached = cache.get(appInfo.getAppid());
        if (cached != null && cached != appInfo) {
            cached.setState(appInfo.getState());
            cached.setAppstatus(appInfo.getAppstatus());
        } else {
            cache.put(appInfo.getAppid(), appInfo);
        }
    }

    /**
     * 下载前取记录：已缓存的返回缓存记录（带下载进度），否则缓存并返回 appInfo
     */
    public static AppInfo updateAppInfoDownStatus(AppInfo appInfo) {
        AppInfo cached = cache.get(appInfo.getAppid());
        if (cached != null) {
            return cached;
        }
        cache.put(appInfo.getAppid(), appInfo);
        return appInfo;
    }
}
