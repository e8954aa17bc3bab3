package com.zaldetec.kaifaban.guagua.activity.bt.repo

import com.drasalia.basecommonlib.base.BaseHttpFlowRepo
import com.drasalia.basecommonlib.bean.CardWrapBean
import com.drasalia.basecommonlib.bean.PageSwitchBean
import com.drasalia.basecommonlib.network.ApiDomainRetrofit
import com.drasalia.basecommonlib.network.ApiResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * 我的：页面开关、卡券包
 */
class MineRepo : BaseHttpFlowRepo() {
    private val service = ApiDomainRetrofit.getInstance().getApiService(MineService::class.java)

    fun manage(map: Map<String, Any>): Flow<PageSwitchBean> = flowWrapper { service.manage(map) }

    fun cardVoucher(map: Map<String, Any>): Flow<CardWrapBean> = flowWrapper { service.cardVoucher(map) }
}

@JvmSuppressWildcards
interface MineService {
    @GET("api/user/v1/page-switch/get")
    suspend fun manage(@QueryMap map: Map<String, Any>): ApiResponse<PageSwitchBean>

    @GET("api/taurus/v1/card/list")
    suspend fun cardVoucher(@QueryMap map: Map<String, Any>): ApiResponse<CardWrapBean>
}
