/*
 * Sends an add-app-comment request each time the returned cold flow is collected, and emits the
 * one result.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.repo

import com.zaldetec.kaifaban.guagua.activity.bt.network.AppApiService
import com.drasalia.basecommonlib.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun addAppCommentFlow(map: Map<String, Any?>): Flow<Any?> = flow {
    val apiService = ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
    // Null entries are dropped before the call, so {"id" to 5, "text" to null} sends only id.
    emit(apiService.addAppComment(map.filterValues { it != null }.mapValues { it.value!! }).data())
}
