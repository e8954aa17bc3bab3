package com.lanberix.assistant.vm.rebate

import com.drasalia.basecommonlib.base.BaseHttpFlowRepo
import com.drasalia.basecommonlib.network.ApiDomainRetrofit
import com.lanberix.assistant.bean.RebateApplyBean
import com.lanberix.assistant.bean.RebateApplyGameInfosBean
import kotlinx.coroutines.flow.Flow

/**
 * 返利申请仓库：每个方法只建冷流，收集时才请求
 */
class RebateRepo : BaseHttpFlowRepo() {
    private val service = ApiDomainRetrofit.getInstance().getApiService(RebateApiService::class.java)

    fun getRebateGames(map: Map<String, Any>): Flow<List<RebateApplyBean>> =
        flowWrapper { service.getRebateGames(map) }

    fun getRebateApplyGameInfo(map: Map<String, Any>): Flow<RebateApplyGameInfosBean> =
        flowWrapper { service.getRebateApplyGameInfo(map) }

    fun getRebateRecordGameInfo(map: Map<String, Any>): Flow<RebateApplyGameInfosBean> =
        flowWrapper { service.getRebateRecordGameInfo(map) }

    fun submitRebateApply(map: Map<String, Any>): Flow<Any> =
        flowWrapper { service.submitRebateApply(map) }
}
