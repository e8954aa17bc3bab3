package com.zalrezo.gundam.utils.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import android.content.Context;

import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zalrezo.gundam.model.ResultForPageWrapper;
import com.zalrezo.gundam.model.ResultLWrapper;
import com.zalrezo.gundam.model.ResultWrapper;

/**
 * 接口返回内容的解析: 外层为 {"Code":..,"Msg":..,"Data":..}
 */
public class HttpUtil {

    private static final Gson GSON = new Gson();

    /**
     * 只取外层, Data 原样作为字符串; 无法解析时返回 null
     */
    public static ResultWrapper<String> dataSwitch(String json) {
        try {
            JsonObject obj = JsonParser.parseString(json).getAsJsonObject();
            ResultWrapper<String> wrapper = new ResultWrapper<String>();
            wrapper.setCode(obj.has("Code") && !obj.get("Code").isJsonNull() ? obj.get("Code").getAsInt() : null);
            wrapper.setMsg(obj.has("Msg") && !obj.get("Msg").isJsonNull() ? obj.get("Msg").getAsString() : null);
            JsonElement data = obj.get("Data");
            if (data != null && !data.isJsonNull()) {
                wrapper.setData(data.isJsonPrimitive() ? data.getAsString() : data.toString());
            }
            return wrapper;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 按 typeToken 解析整个返回内容; 无法解析时返回 null
     */
    /**
     * 解析 {Code, Msg, Data} 的返回, Data 为 clazz; 解析失败返回 null
     */
    public static <T> ResultWrapper<T> dataSwitch(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, TypeToken.getParameterized(ResultWrapper.class, clazz).getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Object dataSwitch(String json, TypeToken<?> typeToken) {
        try {
            return GSON.fromJson(json, typeToken.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 外层之内的 Data 以字符串形式下发时, 先取出再按 typeToken 解析; 为对象时直接解析。
     * 返回 ResultWrapper, 无法解析时返回 null
     */
    public static Object dataDecode(String json, TypeToken<?> typeToken) {
        ResultWrapper<String> outer = dataSwitch(json);
        if (outer == null) {
            return null;
        }
        ResultWrapper<Object> wrapper = new ResultWrapper<Object>();
        wrapper.setCode(outer.getCode());
        wrapper.setMsg(outer.getMsg());
        if (outer.getData() != null) {
            try {
                wrapper.setData(GSON.fromJson(outer.getData(), typeToken.getType()));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return wrapper;
    }

    /**
     * 分页列表: Data 为 {RData, Pages}, RData 按 clazz(数组类型)解析; 无法解析时返回 null
     */
    public static <T> ResultLWrapper<T> dataSwitchForPage(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, TypeToken.getParameterized(ResultLWrapper.class, clazz).getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 分页列表: Data 为 {Rdata, Pages, UserInfo}, Rdata 按 clazz(数组类型)解析; 无法解析时返回 null
     */
    public static <T> ResultForPageWrapper<T> dataSwitch1(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, TypeToken.getParameterized(ResultForPageWrapper.class, clazz).getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * GET 请求, 结果交给 httpInfo 的回调
     */
    public static void getData(Context context, String url, HttpInfo httpInfo) {
        httpInfo.setmHttpHandler(httpInfo.getmHttpUtils().send(HttpRequest.HttpMethod.GET, url, null, httpInfo.getmRequestCallBack()));
    }
}
