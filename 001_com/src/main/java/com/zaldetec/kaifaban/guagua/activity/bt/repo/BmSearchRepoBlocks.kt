package com.zaldetec.kaifaban.guagua.activity.bt.repo

import com.zaldetec.kaifaban.guagua.activity.bt.network.AppCenterService
import com.drasalia.basecommonlib.bean.AppInfoEntity
import com.drasalia.basecommonlib.bean.BannerBean
import com.drasalia.basecommonlib.network.ApiDomainRetrofit

import kotlinx.coroutines.flow.FlowCollector

private fun appCenterService(): AppCenterService =
    ApiDomainRetrofit.getInstance().getApiService(AppCenterService::class.java)

/**
 * 通用应用列表：发出一次 data()
 */
internal fun commonListBlock(params: Map<String, Any>): suspend FlowCollector<List<AppInfoEntity>>.() -> Unit = {
    emit(appCenterService().getCommonList(params).data())
}

/**
 * 搜索的热门应用
 */
internal fun appSearchListBlock(params: Map<String, Any>): suspend FlowCollector<List<AppInfoEntity>>.() -> Unit = {
    emit(appCenterService().getAppSearchList(params).data())
}

/**
 * 搜索界面的banner图；空项略去
 */
internal fun bannerListBlock(params: Map<String, Any>): suspend FlowCollector<List<BannerBean>>.() -> Unit = {
    emit(appCenterService().getBannerList(params).data().filterNotNull())
}
