/*
 * Fetches all privileges through the TaurusDomainRetrofit service rather than ApiDomainRetrofit,
 * once per collection of the flow.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.repo

import com.zaldetec.kaifaban.guagua.activity.bt.network.AppApiService
import com.drasalia.basecommonlib.network.TaurusDomainRetrofit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun allPrivilegeFlow(map: Map<String, Any?>): Flow<Any?> = flow {
    val apiService = TaurusDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
    // Null map entries are skipped, so only keys that have values are sent.
    emit(apiService.allPrivilege(map.filterValues { it != null }.mapValues { it.value!! }).data())
}
