package com.zennovik.yunserversdk.utils;

import com.google.gson.Gson;

/**
 * JSON 工具
 */
public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static String objectToString(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T stringToObject(String json, java.lang.reflect.Type type) {
        return GSON.fromJson(json, type);
    }
}
