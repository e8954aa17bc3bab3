package com.torvenix.downframework.ui.activity

import android.util.Log
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drasalia.basecommonlib.base.BasePageLoadViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 分页列表页基类：下拉刷新从第 1 页重新加载，上拉加载下一页；请求由 ViewModel 的 loadRequest 给出
 */
abstract class BaseObserverPageLoadActivity<T, B : ViewDataBinding> : BaseObserverFragmentActivity<B>() {

    protected var refreshLayout: SmartRefreshLayout? = null
    protected var recyclerView: RecyclerView? = null
    private var pageAdapter: BaseQuickAdapter<T, BaseViewHolder>? = null

    abstract fun getViewModel(): BasePageLoadViewModel<T>?

    abstract fun getRefreshLayoutId(): Int

    abstract fun getRecyclerViewId(): Int

    abstract fun getSelfAdapter(): BaseQuickAdapter<T, BaseViewHolder>?

    override fun initView() {
        refreshLayout = findViewById(getRefreshLayoutId())
        recyclerView = findViewById(getRecyclerViewId())
        pageAdapter = getSelfAdapter()
        recyclerView?.layoutManager = LinearLayoutManager(this)
        recyclerView?.adapter = pageAdapter
        refreshLayout?.setOnRefreshListener(OnRefreshListener { refresh() })
        refreshLayout?.setOnLoadMoreListener(OnLoadMoreListener { loadPage(false) })
    }

    override fun loadData() {
        refresh()
    }

    fun refresh() {
        getViewModel()?.page = 1
        loadPage(true)
    }

    @Suppress("UNCHECKED_CAST")
    private fun loadPage(isRefresh: Boolean) {
        val viewModel = getViewModel() ?: return
        lifecycleScope.launch {
            val request = viewModel.loadRequest() as? Flow<List<T>?>
            if (request == null) {
                loadFail(isRefresh)
                return@launch
            }
            request.catch { e ->
                Log.e("PageLoad", "request failed", e)
                loadFail(isRefresh)
            }.collect { loadSuccess(isRefresh, it) }
        }
    }

    open fun loadSuccess(isRefresh: Boolean, data: List<T>?) {
        val list = data ?: ArrayList()
        if (isRefresh) {
            refreshLayout?.finishRefresh(true)
            pageAdapter?.setList(list)
        } else {
            pageAdapter?.addData(list)
        }
        if (list.isEmpty()) {
            refreshLayout?.finishLoadMoreWithNoMoreData()
        } else {
            refreshLayout?.finishLoadMore(true)
            getViewModel()?.let { it.page = it.page + 1 }
        }
    }

    open fun loadFail(isRefresh: Boolean) {
        if (isRefresh) {
            refreshLayout?.finishRefresh(false)
        } else {
            refreshLayout?.finishLoadMore(false)
        }
    }
}
