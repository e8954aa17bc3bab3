/*
 * Emits the result of one add-app-reply request for each collection of the returned cold flow.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.repo

import com.zaldetec.kaifaban.guagua.activity.bt.network.AppApiService
import com.drasalia.basecommonlib.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun addAppReplyFlow(map: Map<String, Any?>): Flow<Any?> = flow {
    val apiService = ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
    // Nulls are dropped before the call, and any exception from the request reaches the collector
    // uncaught.
    emit(apiService.addAppReply(map.filterValues { it != null }.mapValues { it.value!! }).data())
}
