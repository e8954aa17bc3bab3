/*
 * Shows a paged app list for one data id, and fills the adapter at once from
 * CacheManager.ONE_YUAN_HAVE_DATA so earlier items appear before any load. lazyInit builds the
 * adapter and passes the id from the arguments to OneYuanTagVM before the base setup runs. Each
 * refreshed result is saved through CacheManagerVM under "oneYuan" and also written back to that
 * CacheManager field, which the next instance starts from.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.fragment

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalrezo.gundam.R
import com.torvenix.bamenshenqi.appcenter.vm.oneyuan.OneYuanTagVM
import com.zaldetec.kaifaban.guagua.activity.bt.adapter.OneYuanTagAdapter
import com.zaldetec.kaifaban.guagua.activity.bt.appcache.CacheManager
import com.zaldetec.kaifaban.guagua.activity.bt.appcache.CacheManagerVM
import com.drasalia.basecommonlib.bean.AppInfoEntity

class OneYuanTagFragment : BasePageLoadFragment() {


    override val viewModel: OneYuanTagVM by viewModels()

    private var tagAdapter: OneYuanTagAdapter? = null

    override fun lazyInit() {
        // The adapter is created before the base lazyInit runs, because getSelfAdapter returns
        // this field and it stays null until this point.
        tagAdapter = OneYuanTagAdapter(CacheManager.ONE_YUAN_HAVE_DATA)
        if (CacheManager.ONE_YUAN_HAVE_DATA != null) {
            setShowLoadingView(false)
            Log.i("Better.Tan", "有缓存数据")
        }
        // This is null when no arguments were set, and getInt gives 0 when the key is absent, so
        // the view model gets 0 in both cases.
        mDataId = arguments?.getInt(DATA_ID)

        viewModel.setDataId(mDataId ?: 0)
        super.lazyInit()
    }

    private val cacheVM: CacheManagerVM by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.fragment_zero_yuan_list
    }

    override fun loadSuccess(isRefresh: Boolean, data: List<AppInfoEntity>?) {
        super.loadSuccess(isRefresh, data)
        if (isRefresh && context != null) {
            // Only refreshes are cached, so other loads never replace the stored list. If the data
            // is not a MutableList, the safe cast gives null and the cache field is cleared.
            cacheVM.saveCacheData(requireContext(), "oneYuan", data as? MutableList<AppInfoEntity>)
            CacheManager.ONE_YUAN_HAVE_DATA = data as? MutableList<AppInfoEntity>
            Log.i("Better.Tan", "新数据")
        }
    }

    override fun getSelfAdapter(): BaseQuickAdapter<AppInfoEntity, BaseViewHolder>? {
        return tagAdapter as BaseQuickAdapter<AppInfoEntity, BaseViewHolder>?
    }

    override fun getRecyclerViewId(): Int {
        return R.id.recycler_view
    }

    override fun getRefreshLayoutId(): Int {
        return R.id.refresh_layout
    }

    private var mDataId: Int? = 0

    companion object {
        const val DATA_ID = "data_id"
        /**
         * Stores dataId under DATA_ID, the same key lazyInit reads back.
         */
        fun newInstance(dataId: Int): OneYuanTagFragment {
            val oncYuanTagFragment = OneYuanTagFragment()
            val bundle = Bundle()
            bundle.putInt(DATA_ID, dataId)
            oncYuanTagFragment.arguments = bundle
            return oncYuanTagFragment
        }
    }
}
