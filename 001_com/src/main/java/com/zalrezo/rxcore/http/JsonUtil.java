package com.zalrezo.rxcore.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Json转换
 */
public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static Object parsData(String json, TypeToken<?> type) {
        try {
            return GSON.fromJson(json, type.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String class2Data(Object obj) {
        return GSON.toJson(obj);
    }
}
