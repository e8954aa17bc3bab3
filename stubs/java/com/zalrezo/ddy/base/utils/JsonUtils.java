/** Stand-in for the cloud-device (DDY) SDK: JSON to a bean, handed on to Gson. */
package com.zalrezo.ddy.base.utils;

import com.google.gson.Gson;

public class JsonUtils {
    private static final Gson GSON = new Gson();

    /** null for empty or malformed text */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
