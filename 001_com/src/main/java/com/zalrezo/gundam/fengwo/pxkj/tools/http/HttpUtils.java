package com.zalrezo.gundam.fengwo.pxkj.tools.http;

import com.zalrezo.rxcore.http.JsonUtil;
import com.google.gson.reflect.TypeToken;

public class HttpUtils {

    /**
     * 数据转化
     *
     * @param jsonStr 请求数据
     * @param type    转化类型
     * @return 需要的类
     */
    public static Object dataSwitch(String jsonStr, TypeToken type) {
        // Null or empty input returns null without parsing. Callers must handle null and cast the
        // result to the TypeToken's type.
        Object object = null;
        if (jsonStr != null && !jsonStr.equals(""))
            object = (Object) JsonUtil.parsData(jsonStr, type);
        return object;
    }

}
