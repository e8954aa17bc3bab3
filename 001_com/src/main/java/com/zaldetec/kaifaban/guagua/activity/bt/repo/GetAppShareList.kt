/*
 * Wraps the getAppShareList service call in a cold flow, so the request runs only when a collector
 * starts.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.repo

import com.zaldetec.kaifaban.guagua.activity.bt.network.AppApiService
import com.drasalia.basecommonlib.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.flow

fun getAppShareList(map:Map<String, Any>) = flow {
    val apiService = ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
    // Emits a single value, the data() of the response.
    emit(apiService.getAppShareList(map).data())
}
