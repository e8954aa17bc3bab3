package com.zaldetec.kaifaban.guagua.activity.bt.fragment

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drasalia.basecommonlib.base.BasePageLoadViewModel
import com.drasalia.basecommonlib.base.fragment.LazyVmFragment
import com.drasalia.basecommonlib.bean.AppInfoEntity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 分页列表的懒加载 Fragment：第一次可见时取列表（getSelfAdapter），下拉刷新从第 1 页重新加载，上拉加载下一页
 */
abstract class BasePageLoadFragment : LazyVmFragment<ViewDataBinding>() {

    abstract val viewModel: BasePageLoadViewModel<AppInfoEntity>

    private var mShowLoadingView = true
    private var refreshLayout: SmartRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var pageAdapter: BaseQuickAdapter<AppInfoEntity, BaseViewHolder>? = null

    abstract override fun getLayoutId(): Int

    abstract fun getSelfAdapter(): BaseQuickAdapter<AppInfoEntity, BaseViewHolder>?

    abstract fun getRecyclerViewId(): Int

    abstract fun getRefreshLayoutId(): Int

    /**
     * 有缓存数据时不显示加载页
     */
    fun setShowLoadingView(show: Boolean) {
        mShowLoadingView = show
    }

    override fun lazyInit() {
        val root = view ?: return
        refreshLayout = root.findViewById(getRefreshLayoutId())
        recyclerView = root.findViewById(getRecyclerViewId())
        pageAdapter = getSelfAdapter()
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = pageAdapter
        refreshLayout?.setOnRefreshListener(OnRefreshListener { refresh() })
        refreshLayout?.setOnLoadMoreListener(OnLoadMoreListener { loadPage(false) })
        viewModel.refreshLD.observe(viewLifecycleOwner) { refresh() }
        if (mShowLoadingView) {
            showLoadingView()
        }
        refresh()
    }

    fun showLoadingView() {
        setEmptyView(com.torvenix.shahe.R.layout.view_default_page_loading)
    }

    private fun setEmptyView(layoutId: Int): View? {
        val adapter = pageAdapter ?: return null
        val parent = recyclerView ?: return null
        val emptyView = layoutInflater.inflate(layoutId, parent as ViewGroup, false)
        adapter.setEmptyView(emptyView)
        return emptyView
    }

    fun refresh() {
        viewModel.page = 1
        loadPage(true)
    }

    @Suppress("UNCHECKED_CAST")
    private fun loadPage(isRefresh: Boolean) {
        lifecycleScope.launch {
            val request = viewModel.loadRequest() as? Flow<List<AppInfoEntity>?>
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

    open fun loadSuccess(isRefresh: Boolean, data: List<AppInfoEntity>?) {
        val list = data ?: ArrayList()
        if (isRefresh) {
            refreshLayout?.finishRefresh(true)
            pageAdapter?.setList(list)
            if (list.isEmpty()) {
                setEmptyView(com.torvenix.shahe.R.layout.view_default_page_no_data)
            }
        } else {
            pageAdapter?.addData(list)
        }
        if (list.isEmpty()) {
            refreshLayout?.finishLoadMoreWithNoMoreData()
        } else {
            refreshLayout?.finishLoadMore(true)
            viewModel.page = viewModel.page + 1
        }
    }

    open fun loadFail(isRefresh: Boolean) {
        if (isRefresh) {
            refreshLayout?.finishRefresh(false)
            val errorView = setEmptyView(com.torvenix.shahe.R.layout.view_default_page_load_failure)
            errorView?.findViewById<TextView>(com.torvenix.shahe.R.id.id_tv_defaultPage_loadFailure_reTry)?.setOnClickListener {
                showLoadingView()
                refresh()
            }
        } else {
            refreshLayout?.finishLoadMore(false)
        }
    }
}
