package com.drasalia.basecommonlib.network

/**
 * 会员特权（taurus）接口的 Retrofit，地址同主业务接口
 */
class TaurusDomainRetrofit private constructor() : ApiDomainRetrofit() {
    companion object {
        private val holder by lazy { TaurusDomainRetrofit() }

        @JvmStatic
        fun getInstance(): TaurusDomainRetrofit = holder

        @JvmStatic
        fun getInstance1(): TaurusDomainRetrofit = holder
    }
}
