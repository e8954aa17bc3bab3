/*
 * Returns a cold flow that, when collected, calls listRewardRecord with the given map and emits
 * its data().
 */
package com.zaldetec.kaifaban.guagua.activity.bt.repo

import com.zaldetec.kaifaban.guagua.activity.bt.network.AppApiService
import com.drasalia.basecommonlib.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.flow

fun listRewardRecord(map:Map<String, Any>) = flow {
    val apiService = ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
    emit(apiService.listRewardRecord(map).data())
}
