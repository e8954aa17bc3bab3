package com.drasalia.basecommonlib.base

/**
 * 分页加载的 ViewModel：page 为当前页（从 1 开始），loadRequest 返回本页的请求（Flow<List<T>>）
 */
abstract class BasePageLoadViewModel<T> : BaseViewModel() {
    var page: Int = 1

    /** 页面要从第 1 页重新加载（由页面观察） */
    val refreshLD = androidx.lifecycle.MutableLiveData<Boolean>()

    fun refresh() {
        refreshLD.value = true
    }

    abstract suspend fun loadRequest(): Any?
}
