/*
 * Checks VIP status by calling the API each time the returned flow is collected, and emits once.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.repo

import com.zaldetec.kaifaban.guagua.activity.bt.network.AppApiService
import com.drasalia.basecommonlib.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun checkVipFlow(map: Map<String, Any?>): Flow<Any?> = flow {
    val apiService = ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
    // Dropping null values means {"uid" to 7, "token" to null} sends only uid.
    emit(apiService.checkVip(map.filterValues { it != null }.mapValues { it.value!! }).data())
}
