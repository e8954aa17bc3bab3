package com.drasalia.basecommonlib.http;

import com.example.arouter.log.ALog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求日志：方法、地址、响应码与耗时
 */
public class BmReqLogInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.currentTimeMillis();
        try {
            Response response = chain.proceed(request);
            ALog.i("BmHttp", request.method() + " " + request.url() + " -> " + response.code()
                    + " (" + (System.currentTimeMillis() - start) + "ms)");
            return response;
        } catch (IOException e) {
            ALog.i("BmHttp", request.method() + " " + request.url() + " failed: " + e.getMessage());
            throw e;
        }
    }
}
