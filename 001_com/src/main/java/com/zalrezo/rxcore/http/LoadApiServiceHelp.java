package com.zalrezo.rxcore.http;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * 按主机地址取 Retrofit 接口, 同一主机共用一个; 返回原始的 ResponseBody 由调用方解析
 */
public class LoadApiServiceHelp {

    private static final Map<String, ApiService> SERVICES = new ConcurrentHashMap<>();
    private static OkHttpClient sClient;

    public interface ApiService {
        /**
         * 以完整地址(含参数)发 GET 请求; 非 2xx 状态作为错误下发
         */
        @GET
        Flowable<ResponseBody> executeGet(@Url String url);
    }

    public static ApiService loadApiService(String host) {
        ApiService service = SERVICES.get(host);
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(host.endsWith("/") ? host : host + "/")
                    .client(client())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            SERVICES.put(host, service);
        }
        return service;
    }

    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
        }
        return sClient;
    }
}
