/*
 * Sends an app praise request whenever the cold flow is collected, and emits the result.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.repo

import com.zaldetec.kaifaban.guagua.activity.bt.network.AppApiService
import com.drasalia.basecommonlib.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun appPraiseFlow(map: Map<String, Any?>): Flow<Any?> = flow {
    val apiService = ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
    // Filtering and then applying !! turns Map<String, Any?> into Map<String, Any>, with the nulls
    // left out.
    emit(apiService.appPraise(map.filterValues { it != null }.mapValues { it.value!! }).data())
}
