package com.drasalia.basecommonlib.network.service

import com.drasalia.basecommonlib.bean.PayResultBean
import com.drasalia.basecommonlib.network.ApiResponse
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 支付公共接口：支付渠道与订单支付结果查询
 */
@JvmSuppressWildcards
interface PayCommonService {
    @GET("pay/api/order/channel")
    suspend fun getChannel(@QueryMap params: Map<String, String>): ApiResponse<JokePayChannelBean>

    @GET("pay/api/order/query")
    suspend fun queryOrder(@Query("orderNo") order: String): ApiResponse<PayResultBean>
}
