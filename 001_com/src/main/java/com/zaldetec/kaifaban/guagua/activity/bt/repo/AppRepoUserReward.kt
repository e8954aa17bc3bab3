/*
 * Requests userReward from the shared API service with the given parameters and emits the
 * response's data() value to the flow collector.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.repo

import com.zaldetec.kaifaban.guagua.activity.bt.network.AppApiService
import com.drasalia.basecommonlib.network.ApiDomainRetrofit

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.emitUserReward(params: Map<String,Any>){
    emit(ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java).userReward(params).data())
}
