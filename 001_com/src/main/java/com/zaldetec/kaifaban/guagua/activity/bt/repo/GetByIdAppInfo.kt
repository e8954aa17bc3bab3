/*
 * Exposes getByIdAppInfo as a cold flow, and each collection repeats the request.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.repo

import com.zaldetec.kaifaban.guagua.activity.bt.network.AppApiService
import com.drasalia.basecommonlib.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.flow

fun getByIdAppInfo(map:Map<String, Any>) = flow {
    val apiService = ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
    // Any exception from the call ends the flow and reaches the collector.
    emit(apiService.getByIdAppInfo(map).data())
}
