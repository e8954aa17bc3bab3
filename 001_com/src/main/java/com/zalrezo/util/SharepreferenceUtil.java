package com.zalrezo.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreferences 工具: 按文件名和节点存取; 对象和列表序列化后以 Base64 字符串保存
 */
public class SharepreferenceUtil {

    private static SharedPreferences sp(Context context, String fileName, boolean multiProcess) {
        return context.getSharedPreferences(fileName,
                multiProcess ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE);
    }

    public static String getSharePreString(Context context, String fileName, String key, String defValue) {
        return sp(context, fileName, false).getString(key, defValue);
    }

    public static void putSharePreStr(Context context, String fileName, String key, String value) {
        sp(context, fileName, false).edit().putString(key, value).apply();
    }

    public static int getSharePreInt(Context context, String fileName, String key, int defValue) {
        return getSharePreInt(context, fileName, key, defValue, false);
    }

    public static int getSharePreInt(Context context, String fileName, String key, int defValue, boolean multiProcess) {
        return sp(context, fileName, multiProcess).getInt(key, defValue);
    }

    public static void putSharePreInt(Context context, String fileName, String key, int value) {
        putSharePreInt(context, fileName, key, value, false);
    }

    public static void putSharePreInt(Context context, String fileName, String key, int value, boolean multiProcess) {
        sp(context, fileName, multiProcess).edit().putInt(key, value).apply();
    }

    public static boolean getSharePreBoolean(Context context, String fileName, String key, boolean defValue) {
        return sp(context, fileName, false).getBoolean(key, defValue);
    }

    public static void putSharePreBoolean(Context context, String fileName, String key, boolean value) {
        sp(context, fileName, false).edit().putBoolean(key, value).apply();
    }

    /**
     * 保存列表
     */
    public static void saveArray(Context context, String fileName, String key, List<?> list) {
        putSharePreStr(context, fileName, key, list == null ? "" : objectToString(new ArrayList<Object>(list)));
    }

    /**
     * 读取 saveArray 保存的列表, 无法读取时返回 null
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> jsonToList(String str) {
        Object obj = stringToObject(str);
        return obj instanceof List ? (List<T>) obj : null;
    }

    /**
     * 对象转字符串; 对象不可序列化时返回空串
     */
    public static String objectToString(Object obj) {
        if (!(obj instanceof Serializable)) {
            return "";
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(obj);
            oos.close();
            return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * objectToString 的逆过程; 无法读取时返回 null
     */
    public static Object stringToObject(String str) {
        if (str == null || str.length() == 0) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(
                    new ByteArrayInputStream(Base64.decode(str, Base64.NO_WRAP)));
            Object obj = ois.readObject();
            ois.close();
            return obj;
        } catch (Exception e) {
            return null;
        }
    }
}
