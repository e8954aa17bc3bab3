package com.beltato.core.utils.jsons;

import com.google.gson.Gson;

/**
 * JSON 与对象互转
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    public static String objectToString(Object obj) {
        return GSON.toJson(obj);
    }

    /**
     * 无法解析时返回 null
     */
    public static <T> T parsData(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
