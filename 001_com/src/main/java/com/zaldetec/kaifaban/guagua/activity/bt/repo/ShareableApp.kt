/*
 * Wraps shareableApp in a cold flow that passes the map to the service unchanged and emits one
 * value.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.repo

import com.zaldetec.kaifaban.guagua.activity.bt.network.AppApiService
import com.drasalia.basecommonlib.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.flow

fun shareableApp(map:Map<String, Any>) = flow {
    val apiService = ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
    // Errors thrown here propagate to the collector.
    emit(apiService.shareableApp(map).data())
}
