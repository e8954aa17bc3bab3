package com.zalrezo.gundam.utils;

import android.content.Context;

/**
 * 对象的保存和读取 (存储同 SharepreferenceUtils.saveClass)
 */
public class SharepreferenceForObjectUtil {

    public static void saveClass(Context context, String fileName, String key, Object obj) {
        SharepreferenceUtils.saveClass(context, fileName, key, obj);
    }

    /**
     * 读取保存的对象, 没有或类型不符时返回 null
     */
    public static Object jsonToClass(Context context, String fileName, String key, Class<?> cls) {
        Object obj = SharepreferenceUtils.jsonToClass(context, fileName, key);
        return cls.isInstance(obj) ? obj : null;
    }
}
