/*
 * Turns the getGameTags call into a flow that emits the data() of one response per collection.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.repo

import com.zaldetec.kaifaban.guagua.activity.bt.network.AppApiService
import com.drasalia.basecommonlib.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.flow

fun getGameTags(map:Map<String, Any>) = flow {
    // The service is looked up again on every collection.
    val apiService = ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
    emit(apiService.getGameTags(map).data())
}
