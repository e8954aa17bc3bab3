package com.drasalia.basecommonlib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.arouter.ArouterApplcation;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据开关与小型列表的存储（SharedPreferences "bm_data"）
 */
public class DataPreferencesUtil {
    private static final String FILE_NAME = "bm_data";

    private static SharedPreferences sp() {
        return ArouterApplcation.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key) {
        return sp().getString(key, "");
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static long getLong(String key) {
        return sp().getLong(key, 0L);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    /**
     * 删除 key，以及以 key 为名保存的列表
     */
    public static void removeKey(String key) {
        SharedPreferences sp = sp();
        SharedPreferences.Editor editor = sp.edit().remove(key);
        for (String k : sp.getAll().keySet()) {
            if (k.startsWith(key + "_")) {
                editor.remove(k);
            }
        }
        editor.apply();
    }

    /**
     * 列表保存在 name 下：name_sizeKey 记录条数，第 i 条存为 name_itemKey + i
     */
    public static void putList(String name, String sizeKey, String itemKey, List<String> list) {
        removeKey(name);
        SharedPreferences.Editor editor = sp().edit();
        int size = list == null ? 0 : list.size();
        editor.putInt(name + "_" + sizeKey, size);
        for (int i = 0; i < size; i++) {
            editor.putString(name + "_" + itemKey + i, list.get(i));
        }
        editor.apply();
    }

    public static List<String> getList(String name, String sizeKey, String itemKey) {
        SharedPreferences sp = sp();
        int size = sp.getInt(name + "_" + sizeKey, 0);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            list.add(sp.getString(name + "_" + itemKey + i, ""));
        }
        return list;
    }
}
