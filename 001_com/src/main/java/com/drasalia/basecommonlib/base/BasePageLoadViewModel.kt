package com.drasalia.basecommonlib.base

/**
 * 分页加载的 ViewModel：page 为当前页（从 1 开始），loadRequest 返回本页的请求
 */
abstract class BasePageLoadViewModel : BaseViewModel() {
    var page: Int = 1

    abstract suspend fun loadRequest(): Any?
}
