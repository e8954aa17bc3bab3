/*
 * Wraps specialPraise in a cold flow that sends nothing until it is collected.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.repo

import com.zaldetec.kaifaban.guagua.activity.bt.network.AppApiService
import com.drasalia.basecommonlib.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.flow

fun specialPraise(map:Map<String, Any>) = flow {
    val apiService = ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
    // Each new collection sends the request again.
    emit(apiService.specialPraise(map).data())
}
