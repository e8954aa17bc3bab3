/*
 * Performs the add-special-reply request when the cold flow is collected, and emits its result
 * once.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.repo

import com.zaldetec.kaifaban.guagua.activity.bt.network.AppApiService
import com.drasalia.basecommonlib.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun addSpecialReplyFlow(map: Map<String, Any?>): Flow<Any?> = flow {
    val apiService = ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
    // An empty or all-null map still makes the call, just with no parameters.
    emit(apiService.addSpecialReply(map.filterValues { it != null }.mapValues { it.value!! }).data())
}
