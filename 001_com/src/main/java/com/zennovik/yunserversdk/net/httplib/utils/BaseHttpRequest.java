package com.zennovik.yunserversdk.net.httplib.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求对象转为表单参数
 */
public class BaseHttpRequest {
    private static final Gson GSON = new Gson();

    /** The request's fields (its JSON top level) as a form; null fields are left out. */
    public Map<String, String> toMapPrames(Object request) {
        Map<String, String> map = new HashMap<>();
        JsonObject json = GSON.toJsonTree(request).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            if (!e.getValue().isJsonNull()) {
                map.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }
        return map;
    }
}
