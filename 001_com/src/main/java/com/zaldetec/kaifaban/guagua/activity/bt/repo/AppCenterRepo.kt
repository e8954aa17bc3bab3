package com.zaldetec.kaifaban.guagua.activity.bt.repo

import com.drasalia.basecommonlib.base.BaseHttpFlowRepo
import com.drasalia.basecommonlib.bean.AppInfoEntity
import com.drasalia.basecommonlib.bean.VipPricilegeBean
import com.drasalia.basecommonlib.network.ApiDomainRetrofit
import com.drasalia.basecommonlib.network.ApiResponse
import com.zaldetec.kaifaban.guagua.activity.bt.bean.ZeroYuanTabStatus
import com.zaldetec.kaifaban.guagua.activity.bt.entity.OneYuanGiftBagEntity
import com.zaldetec.kaifaban.guagua.activity.bt.homepage.BmIndicatorChildEntity
import com.zaldetec.kaifaban.guagua.activity.bt.homepage.TagListEntity
import com.zaldetec.kaifaban.guagua.activity.bt.network.AppCenterService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 应用中心（分类、0元/1元专区）的接口
 */
class AppCenterRepo : BaseHttpFlowRepo() {
    private val service: AppCenterService
        get() = ApiDomainRetrofit.getInstance().getApiService(AppCenterService::class.java)

    fun getTabByCode(map: Map<String, Any>): Flow<List<TagListEntity?>> = flowWrapper { service.getTabByCode(map) }

    fun getClassifyByParentId(map: Map<String, Any>): Flow<List<BmIndicatorChildEntity?>> =
        flowWrapper { service.getClassifyByParentId(map) }

    fun getCommonList(map: Map<String, Any>): Flow<List<AppInfoEntity>> = flowWrapper { service.getCommonList(map) }

    fun getZeroYuanTabStatus(map: Map<String, Any>): Flow<ZeroYuanTabStatus> = flowWrapper { service.getZeroYuanTabStatus(map) }

    fun getOneYuanGiftBag(map: Map<String, Any>): Flow<OneYuanGiftBagEntity> = flowWrapper { service.oneYuanGiftBag(map) }

    fun allPrivilege(map: Map<String, String>): Flow<VipPricilegeBean> = flowWrapper { service.allPrivilege(map) }

    /**
     * 领券：成功时 content 可以为空，所以发出整个返回，由调用方看 isSuccess
     */
    fun receiveVouchers(map: Map<String, Any>): Flow<ApiResponse<*>> =
        flow { emit(service.receiveVouchers(map)) }.flowOn(Dispatchers.IO)
}
