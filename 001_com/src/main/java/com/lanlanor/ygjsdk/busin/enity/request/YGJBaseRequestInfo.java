package com.lanlanor.ygjsdk.busin.enity.request;

import com.google.gson.Gson;

/**
 * 云挂机请求: sent as the JSON of its fields in the form field "data"
 */
public class YGJBaseRequestInfo {
    public String getJson() {
        return new Gson().toJson(this);
    }
}
