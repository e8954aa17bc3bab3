package com.drasalia.basecommonlib.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 接口公共参数（同 {@link MD5Util#getPublicParams()}）
 */
public class PublicParamsUtils {

    public static Map<String, Object> getPublicParams(Context context) {
        return MD5Util.getPublicParams();
    }

    /**
     * 公共参数，值转为字符串
     */
    public static Map<String, String> getPublicParamsString(Context context) {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, Object> entry : MD5Util.getPublicParams().entrySet()) {
            map.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return map;
    }

    /**
     * 旧接口的公共参数（同 getPublicParams）
     */
    public static Map<String, Object> getOldParameter(Context context) {
        return MD5Util.getPublicParams();
    }

    /**
     * 新接口的公共参数（值为字符串），带上用户的 id 与 token
     */
    public static Map<String, String> getNewParameter(Context context, com.drasalia.basecommonlib.download.utils.SystemUserCache user) {
        Map<String, String> map = getPublicParamsString(context);
        if (user != null) {
            map.put("userId", String.valueOf(user.id));
            map.put("token", user.token == null ? "" : user.token);
        }
        return map;
    }
}
