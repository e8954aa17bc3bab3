package com.drasalia.basecommonlib.http;

import android.text.TextUtils;

import com.drasalia.basecommonlib.BmConstant;
import com.drasalia.basecommonlib.http.apiservice.BoxAPIService;
import com.drasalia.basecommonlib.utils.SPUtils;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 主业务接口客户端。接口地址为启动页选定并保存的地址（SPUtils.getApiUrl），
 * 未保存时用 BmConstant.DEFAULT_API_URL；地址变化后下次取接口时重新创建。
 */
public class BmRequestClient {
    private static final int TIMEOUT = 20;
    private static BmRequestClient INSTANCE;
    private String baseUrl;
    private BoxAPIService userApi;

    private BmRequestClient() {
    }

    public static BmRequestClient getInstance() {
        synchronized (BmRequestClient.class) {
            if (INSTANCE == null) {
                INSTANCE = new BmRequestClient();
            }
        }
        return INSTANCE;
    }

    public synchronized BoxAPIService getUserApi() {
        String url = currentBaseUrl();
        if (userApi == null || !url.equals(baseUrl)) {
            baseUrl = url;
            userApi = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(BoxAPIService.class);
        }
        return userApi;
    }

    /**
     * 当前接口地址，总以 "/" 结尾
     */
    public static String currentBaseUrl() {
        String url = SPUtils.getApiUrl();
        if (TextUtils.isEmpty(url)) {
            url = BmConstant.DEFAULT_API_URL;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    private OkHttpClient getOkHttpClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(BmConstant.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return new OkHttpClient.Builder()
                .addInterceptor(new BmReqLogInterceptor())
                .addInterceptor(logging)
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
    }
}
