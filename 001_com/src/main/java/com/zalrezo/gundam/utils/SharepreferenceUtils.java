package com.zalrezo.gundam.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.util.SharepreferenceUtil;

/**
 * 应用默认 SharedPreferences 文件的存取, 以及对象的保存和读取
 */
public class SharepreferenceUtils {

    private static final String SHARE_FILE_NAME = "gundam_share_file";

    private static SharedPreferences sp() {
        return BaseApplication.getInstance().getSharedPreferences(SHARE_FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getSharedPreferencesToString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void setSharedPreferencesToString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static int getSharedPreferencesToInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    /**
     * multiProcess 为 true 时重新读取文件(其它进程可能已写入)
     */
    @SuppressWarnings("deprecation")
    public static int getSharedPreferencesToInt(String key, int defValue, boolean multiProcess) {
        if (multiProcess) {
            return BaseApplication.getInstance().getSharedPreferences(SHARE_FILE_NAME, Context.MODE_MULTI_PROCESS).getInt(key, defValue);
        }
        return getSharedPreferencesToInt(key, defValue);
    }

    public static void setSharePreferencesToInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static long getSharedPreferencesToLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public static void setSharedPreferencesToLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static boolean getSharedPreferencesToBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void setSharePreferencesToBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /**
     * 保存对象到 fileName 文件的 key 节点; null 清空该节点
     */
    public static void saveClass(Context context, String fileName, String key, Object obj) {
        SharepreferenceUtil.putSharePreStr(context, fileName, key,
                obj == null ? "" : SharepreferenceUtil.objectToString(obj));
    }

    /**
     * 读取 saveClass 保存的对象, 没有时返回 null
     */
    public static Object jsonToClass(Context context, String fileName, String key) {
        return jsonToClass(SharepreferenceUtil.getSharePreString(context, fileName, key, ""));
    }

    public static Object jsonToClass(String str) {
        return SharepreferenceUtil.stringToObject(str);
    }
}
