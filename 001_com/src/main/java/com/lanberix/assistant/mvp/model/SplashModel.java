package com.lanberix.assistant.mvp.model;

import com.lanberix.assistant.mvp.contract.SplashContract;
import com.drasalia.basecommonlib.bean.SingleKeyBean;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.http.apiservice.BoxAPIService;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The splash asks each candidate address before one is saved as the app's address, so each
 * request goes to the address it names (one service per address).
 */
public class SplashModel implements SplashContract.Model {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();
    private final Map<String, BoxAPIService> services = new HashMap<>();

    @Override
    public Flowable<DataObject<SingleKeyBean>> getKeyConfig(String url, String key) {
        return service(url).getSingleKeyBean(key);
    }

    private synchronized BoxAPIService service(String url) {
        String baseUrl = url.endsWith("/") ? url : url + "/";
        BoxAPIService service = services.get(baseUrl);
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(CLIENT)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(BoxAPIService.class);
            services.put(baseUrl, service);
        }
        return service;
    }
}
