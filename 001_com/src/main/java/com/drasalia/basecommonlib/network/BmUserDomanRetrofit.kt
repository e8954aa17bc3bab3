package com.drasalia.basecommonlib.network

/**
 * 用户中心接口的 Retrofit，地址同主业务接口
 */
class BmUserDomanRetrofit private constructor() : ApiDomainRetrofit() {
    companion object {
        private val holder by lazy { BmUserDomanRetrofit() }

        @JvmStatic
        fun getInstance(): BmUserDomanRetrofit = holder

        @JvmStatic
        fun getInstance1(): BmUserDomanRetrofit = holder
    }
}
