/*
 * Builds one shared Retrofit client for the cloud-phone API and hands out the BmCloudPhoneService
 * proxy it creates. getInstance builds the single instance on first use. The constructor sets up
 * the OkHttp client, a Gson converter and an RxJava2 adapter whose calls subscribe on the io
 * scheduler, then creates the service once. Every call made through the returned service goes
 * through the same interceptors and timeouts.
 */
package com.drasalia.basecommonlib.http;

import com.google.gson.GsonBuilder;
import com.drasalia.basecommonlib.BmConstant;
import com.drasalia.basecommonlib.http.apiservice.BmCloudPhoneService;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BmCloudPhoneClient {
    /**
     * Connect, read and write limits, each counted in seconds because they are applied with
     * TimeUnit.SECONDS below.
     */
    private final int CONNECT_TIMEOUT = 20;
    private final int READ_TIMEOUT = 20;
    private final int WRITE_TIMEOUT = 20;
    private static BmCloudPhoneClient INSTANCE;
    private String baseUrl;
    private BmCloudPhoneService bmCloudPhoneService;

    private BmCloudPhoneClient() {
        baseUrl = "https://api.cloudservice.example";
        bmCloudPhoneService  = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getOkHttpCashFlowClient())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                .create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(BmCloudPhoneService.class);
    }

    public BmCloudPhoneService getBmCloudPhoneService(){
        return  bmCloudPhoneService;
    }

    /**
     * The lock is taken on every call, so concurrent first callers still build only one client,
     * and later calls return that same INSTANCE.
     */
    public static BmCloudPhoneClient getInstance() {
        synchronized (BmCloudPhoneClient.class) {
            if (null == INSTANCE) {
                INSTANCE = new BmCloudPhoneClient();
            }
        }
        return INSTANCE;
    }

    /**
     * 对应请求日志
     */
    private OkHttpClient getOkHttpCashFlowClient() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Bodies are logged only when DEBUG is set; otherwise nothing is logged.
        httpLoggingInterceptor.setLevel(BmConstant.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // Interceptors run in the order they are added, so the logging interceptor sees each
        // request only after the two before it have handled it.
        return new OkHttpClient.Builder()
                .addInterceptor(new BmReqLogInterceptor())//自定义请求和响应的日志格式
                .addInterceptor(new PublicParamsInterceptor())//添加公共参数
                .addInterceptor(httpLoggingInterceptor).connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)//连接
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)//读取
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)//写入
                .retryOnConnectionFailure(true)//断线重连
                .build();
    }
}
