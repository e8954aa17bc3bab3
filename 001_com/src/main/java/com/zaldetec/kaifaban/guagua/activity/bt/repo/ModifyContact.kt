/*
 * Runs modifyContact inside a cold flow that emits one value, using the client from
 * BmUserDomanRetrofit.getInstance1().
 */
package com.zaldetec.kaifaban.guagua.activity.bt.repo

import com.zaldetec.kaifaban.guagua.activity.bt.network.AppApiService
import com.drasalia.basecommonlib.network.BmUserDomanRetrofit
import kotlinx.coroutines.flow.flow

fun modifyContact(map:Map<String, Any>) = flow {
    // This call uses a different Retrofit holder from the other calls here.
    val apiService = BmUserDomanRetrofit.getInstance1().getApiService(AppApiService::class.java)
    emit(apiService.modifyContact(map).data())
}
