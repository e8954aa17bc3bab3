package com.drasalia.basecommonlib.utils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * json 解析
 */
public class JsonParseUtil {

    /**
     * 解析为 JsonObject；不是对象或解析失败时返回 null
     */
    public static JsonObject parseJsonToJsonObject(String json) {
        try {
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
