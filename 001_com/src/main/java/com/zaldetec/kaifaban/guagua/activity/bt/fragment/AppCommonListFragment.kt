package com.zaldetec.kaifaban.guagua.activity.bt.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drasalia.basecommonlib.bean.AppInfoEntity
import com.drasalia.basecommonlib.utils.PublicParamsUtils
import com.lanberix.assistant.R
import com.zaldetec.kaifaban.guagua.activity.bt.adapter.AppCommonAdapter
import com.zaldetec.kaifaban.guagua.activity.bt.vm.AppCommonVM

/**
 * 通用应用列表（更多游戏）：按 manage_dataid 与筛选条件分页取应用
 */
class AppCommonListFragment : BasePageLoadFragment() {

    override val viewModel: AppCommonVM by viewModels()

    private var mAdapter: AppCommonAdapter? = null

    override fun lazyInit() {
        val params: MutableMap<String, Any> = PublicParamsUtils.getPublicParams(context)
        params["dataId"] = arguments?.getInt("manage_dataid", 0) ?: 0
        val filter = arguments?.getString("jump_common_list_filter")
        if (!TextUtils.isEmpty(filter)) {
            params["filter"] = filter ?: ""
        }
        val categoryId = arguments?.getString("categoryId")
        if (!TextUtils.isEmpty(categoryId)) {
            params["categoryId"] = categoryId ?: ""
        }
        params["pageSize"] = 10
        viewModel.appCommonParams = params
        mAdapter = AppCommonAdapter(ArrayList(), false)
        super.lazyInit()
    }

    override fun getLayoutId(): Int = R.layout.fragment_app_common

    override fun getSelfAdapter(): BaseQuickAdapter<AppInfoEntity, BaseViewHolder>? = mAdapter

    override fun getRecyclerViewId(): Int = R.id.recycler_view

    override fun getRefreshLayoutId(): Int = R.id.refresh_layout

    companion object {
        fun getInstance(bundle: Bundle?): AppCommonListFragment {
            val fragment = AppCommonListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
