package com.drasalia.basecommonlib.http;

import com.drasalia.basecommonlib.utils.MD5Util;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 给每个请求加上公共参数（查询参数；请求里已有的同名参数不覆盖）
 */
public class PublicParamsInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        HttpUrl.Builder builder = url.newBuilder();
        for (Map.Entry<String, Object> entry : MD5Util.getPublicParams().entrySet()) {
            if (url.queryParameter(entry.getKey()) == null && entry.getValue() != null) {
                builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return chain.proceed(request.newBuilder().url(builder.build()).build());
    }
}
