package com.drasalia.basecommonlib.network

/**
 * 第三个业务域（活动、更新检查）的 Retrofit，地址同主业务接口
 */
class Api3DomainRetrofit private constructor() : ApiDomainRetrofit() {
    companion object {
        private val holder by lazy { Api3DomainRetrofit() }

        @JvmStatic
        fun getInstance1(): Api3DomainRetrofit = holder
    }
}
