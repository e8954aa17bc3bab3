package com.drasalia.basecommonlib.network

import com.drasalia.basecommonlib.http.BmReqLogInterceptor
import com.drasalia.basecommonlib.http.BmRequestClient
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * 应用中心接口（协程）的 Retrofit，地址与主业务接口相同（BmRequestClient.currentBaseUrl）
 */
open class ApiDomainRetrofit protected constructor() {
    private var baseUrl: String? = null
    private var retrofit: Retrofit? = null

    @Synchronized
    fun <T> getApiService(service: Class<T>): T {
        val url = BmRequestClient.currentBaseUrl()
        if (retrofit == null || url != baseUrl) {
            baseUrl = url
            retrofit = Retrofit.Builder()
                .baseUrl(url)
                .client(
                    OkHttpClient.Builder()
                        .addInterceptor(BmReqLogInterceptor())
                        .connectTimeout(20, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .build()
                )
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        return retrofit!!.create(service)
    }

    companion object {
        private val holder by lazy { ApiDomainRetrofit() }

        @JvmStatic
        fun getInstance(): ApiDomainRetrofit = holder

        @JvmStatic
        fun getInstance1(): ApiDomainRetrofit = holder
    }
}
