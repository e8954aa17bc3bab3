/*
 * Shows script search results from ScriptMarketVM in a list with pull-to-refresh, set up lazily.
 * setParams saves the query, builds request parameters from the shared public params plus name and
 * page number, and asks the view model to fetch. A LiveData observer then switches the empty-state
 * view, replaces the adapter data and ends the refresh.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalrezo.gundam.R
import com.lanberix.assistant.adapter.SearchAdapterKt
import com.lanberix.assistant.databinding.FragmentMarketScriptBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.zaldetec.kaifaban.guagua.activity.bt.vm.ScriptMarketVM
import com.drasalia.basecommonlib.base.fragment.LazyVmFragment
import com.drasalia.basecommonlib.utils.MD5Util

class ScriptMarketFragment : LazyVmFragment<FragmentMarketScriptBinding>() {
    private var scriptMarketVM: ScriptMarketVM? = null
    private var searchAdapter: SearchAdapterKt? = null
    override fun initViewModel() {
        scriptMarketVM = getFragmentViewModel(ScriptMarketVM::class.java)
    }
    override fun lazyInit() {
        baseBinding?.run {
            recyclerView?.run {
                layoutManager = LinearLayoutManager(this@ScriptMarketFragment.context)
                // The adapter starts with no data and is filled only by setNewInstance in the
                // observer.
                searchAdapter = SearchAdapterKt(null)
                adapter = searchAdapter
            }
        }
        baseBinding?.refreshLayout?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Pull-to-refresh repeats the last saved query, which is null if setParams has not
                // yet been called.
                setParams(str)
            }
        })
        baseBinding?.refreshLayout?.setEnableLoadMore(false)
        // Swallow clicks on the empty-state view
        baseBinding?.llNotData?.setOnClickListener { }

    }

    private var str: String? = null
    fun setParams(str: String?) {
        // Removing observers before adding one keeps a single callback per fragment when several
        // searches run.
        scriptMarketVM?.searchList?.removeObservers(this)
        scriptMarketVM?.searchList?.observe(this) {
            // A null or empty result shows llNotData and hides nothing else.
            if (!it.isNullOrEmpty()) {
                baseBinding?.llNotData?.visibility = View.GONE
            } else {
                baseBinding?.llNotData?.visibility = View.VISIBLE
            }
            searchAdapter?.setNewInstance(it)
            baseBinding?.refreshLayout?.finishRefresh()
        }
        this.str = str
        if (scriptMarketVM == null) scriptMarketVM = ScriptMarketVM()
        val publicParams = MD5Util.getPublicParams()
        publicParams["name"] = str
        publicParams["pageNum"] = scriptMarketVM?.indexPage
        scriptMarketVM?.getSearchList(publicParams)
    }
    override fun getLayoutId(): Int? {
        return R.layout.fragment_market_script
    }

}
