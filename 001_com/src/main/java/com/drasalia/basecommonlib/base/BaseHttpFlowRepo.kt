package com.drasalia.basecommonlib.base

import com.drasalia.basecommonlib.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 仓库基类
 */
open class BaseHttpFlowRepo {

    /**
     * 把一次接口调用包成冷流：在 IO 线程请求，发出 data()（失败时抛 ApiException 给收集方）
     */
    fun <T : Any> flowWrapper(block: suspend () -> ApiResponse<out T?>): Flow<T> =
        flow { emit(block().data()) }.flowOn(Dispatchers.IO)
}
