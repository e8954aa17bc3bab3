/*
 * Shows a paged app list for one data id, with the adapter filled first from
 * CacheManager.COUNTING_COUPONS_DATA so cached rows show without the loading view. The flow
 * matches OneYuanTagFragment: lazyInit builds the adapter, reads the id and hands it to
 * ZeroYuanColumnVM, then calls the base setup. Each refreshed list is persisted under
 * "countingCoupons" and stored back into the shared CacheManager field.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.fragment

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalrezo.gundam.R
import com.torvenix.bamenshenqi.appcenter.vm.oneyuan.ZeroYuanColumnVM
import com.zaldetec.kaifaban.guagua.activity.bt.adapter.ZeroYuanColumnAdapter
import com.zaldetec.kaifaban.guagua.activity.bt.appcache.CacheManager
import com.zaldetec.kaifaban.guagua.activity.bt.appcache.CacheManagerVM
import com.drasalia.basecommonlib.bean.AppInfoEntity

class ZeroYuanColumnFragment : BasePageLoadFragment() {

    override val viewModel: ZeroYuanColumnVM by viewModels()

    private var columnAdapter: ZeroYuanColumnAdapter? = null

    private val cacheVM: CacheManagerVM by viewModels()
    override fun lazyInit() {
        // The adapter must be built before the base lazyInit, since getSelfAdapter returns this
        // field.
        columnAdapter = ZeroYuanColumnAdapter(CacheManager.COUNTING_COUPONS_DATA)
        if (CacheManager.COUNTING_COUPONS_DATA != null) {
            setShowLoadingView(false)
            Log.i("Better.Tan", "有缓存数据")
        }
        // Reads the key that OneYuanTagFragment defines, so newInstance must write the same key. A
        // missing bundle gives null and a missing key gives 0, and both reach the view model as 0.
        mDataId = arguments?.getInt(OneYuanTagFragment.DATA_ID)

        viewModel.setDataId(mDataId ?: 0)
        super.lazyInit()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_zero_yuan_list
    }

    override fun loadSuccess(isRefresh: Boolean, data: List<AppInfoEntity>?) {
        super.loadSuccess(isRefresh, data)
        if (isRefresh && context != null) {
            // Only a refresh updates the cache. A list that is not a MutableList casts to null,
            // which clears COUNTING_COUPONS_DATA.
            cacheVM.saveCacheData(requireContext(), "countingCoupons", data as? MutableList<AppInfoEntity>)
            CacheManager.COUNTING_COUPONS_DATA = data as? MutableList<AppInfoEntity>
            Log.i("Better.Tan", "新数据")
        }
    }

    override fun getSelfAdapter(): BaseQuickAdapter<AppInfoEntity, BaseViewHolder>? {
        return columnAdapter as BaseQuickAdapter<AppInfoEntity, BaseViewHolder>?
    }

    override fun getRecyclerViewId(): Int {
        return R.id.recycler_view
    }

    override fun getRefreshLayoutId(): Int {
        return R.id.refresh_layout
    }

    private var mDataId: Int? = 0

    companion object {
        /**
         * Stores dataId under OneYuanTagFragment.DATA_ID to match what lazyInit reads.
         */
        fun newInstance(dataId: Int): ZeroYuanColumnFragment {
            val zeroYuanCoctumnFragment = ZeroYuanColumnFragment()
            val bundle = Bundle()
            bundle.putInt(OneYuanTagFragment.DATA_ID, dataId)
            zeroYuanCoctumnFragment.arguments = bundle
            return zeroYuanCoctumnFragment
        }
    }
}
