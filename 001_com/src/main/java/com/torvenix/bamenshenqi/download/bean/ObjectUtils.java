package com.torvenix.bamenshenqi.download.bean;

/**
 * 判空（同 {@link com.drasalia.basecommonlib.utils.ObjectUtils}）
 */
public class ObjectUtils {

    public static boolean isEmpty(Object obj) {
        return com.drasalia.basecommonlib.utils.ObjectUtils.isEmpty(obj);
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }
}
