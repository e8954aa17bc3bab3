/*
 * Runs the add-special-comment request lazily, once per collection, and emits the single result.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.repo

import com.zaldetec.kaifaban.guagua.activity.bt.network.AppApiService
import com.drasalia.basecommonlib.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun addSpecialCommentFlow(map: Map<String, Any?>): Flow<Any?> = flow {
    val apiService = ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
    // The !! cannot throw here because filterValues has already removed every null value.
    emit(apiService.addSpecialComment(map.filterValues { it != null }.mapValues { it.value!! }).data())
}
