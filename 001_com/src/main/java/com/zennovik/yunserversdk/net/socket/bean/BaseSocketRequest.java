/*
 * Wraps a typed payload for socket requests together with a creation timestamp, type, sender code
 * and signature. getSign hashes the timestamp's first and last four digits around a key-sorted
 * string of the payload's JSON values, built by getJsonSignStr.
 */
package com.zennovik.yunserversdk.net.socket.bean;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennovik.yunserversdk.utils.EncryptUtils;
import com.zennovik.yunserversdk.utils.JsonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Set;

public class BaseSocketRequest<T> {
    /**
     * Set once, when the object is created; getSign reads it, so the signature depends on when the
     * request was made.
     */
    public long time = System.currentTimeMillis();
    public int type;
    public String sign;
    public int from = 1;
    public T data;

    public String getSign(){
        String timeStr = String.valueOf(time);
        StringBuilder builder = new StringBuilder();
        // currentTimeMillis currently has 13 digits, so 1700000000123 gives the prefix "1700" and
        // the suffix "0123".
        String firstStr = timeStr.substring(0, 4);
        String endStr = timeStr.substring(timeStr.length() - 4);
        String jsonStr = JsonUtil.objectToString(data);
        builder.append(firstStr)
                .append(getJsonSignStr(jsonStr))
                .append(endStr);
        return EncryptUtils.encryptMD5ToString(builder.toString());
    }

    public String getJsonSignStr(String jsonStr){
        JsonParser parser = new JsonParser();
        // data must serialize to a JSON object; an array or primitive makes getAsJsonObject throw.
        JsonObject jsonObject = parser.parse(jsonStr).getAsJsonObject();
        Set<String> set = jsonObject.keySet();
        ArrayList<String> keyList = new ArrayList<>(set);
        // String.compareTo is case-sensitive, so "Zeta" sorts before "alpha".
        Collections.sort(keyList, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        StringBuilder builder = new StringBuilder();
        for (String key : keyList) {
            JsonElement value = jsonObject.get(key);
            // Values are appended as JSON text, so strings keep their quotes. Any value whose text
            // contains a quote followed by a comma, such as an object with two string fields, is
            // left out. For example, {"b":"x","a":2} yields 2"x".
            if(!value.toString().contains("\",")) {
                builder.append(value);
            }
        }
        return builder.toString();
    }
}
