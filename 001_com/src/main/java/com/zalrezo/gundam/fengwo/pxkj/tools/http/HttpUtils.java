/*
 * Turns JSON response strings into objects through JsonUtil, returning null for null or empty
 * input. dataDecode reads the outer {code, data} envelope by building the parameterized type
 * BaseResultWrapper<T> from the given token.
 */
package com.zalrezo.gundam.fengwo.pxkj.tools.http;

import com.zalrezo.rxcore.http.JsonUtil;
import com.google.gson.reflect.TypeToken;
import com.zalrezo.gundam.fengwo.pxkj.bean.base.BaseResultWrapper;

import android.content.Context;

public class HttpUtils {

    /**
     * 数据转化
     *
     * @param jsonStr 请求数据
     * @param type    转化类型
     * @return 需要的类
     */
    public static Object dataSwitch(String jsonStr, TypeToken type) {
        Object object = null;
        if (jsonStr != null && !jsonStr.equals(""))
            object = JsonUtil.parsData(jsonStr, type);
        return object;
    }

    /**
     * 外层 {code, data} 转为 BaseResultWrapper, data 按 type 转化
     */
    public static Object dataDecode(String jsonStr, TypeToken type) {
        if (jsonStr == null || jsonStr.equals(""))
            return null;
        // For example, a token for List<Foo> yields BaseResultWrapper<List<Foo>>, so data comes
        // back already typed.
        return JsonUtil.parsData(jsonStr, TypeToken.getParameterized(BaseResultWrapper.class, type.getType()));
    }

    /**
     * The context is not used; this overload only forwards.
     */
    public static Object dataDecode(Context context, String jsonStr, TypeToken type) {
        return dataDecode(jsonStr, type);
    }

}
