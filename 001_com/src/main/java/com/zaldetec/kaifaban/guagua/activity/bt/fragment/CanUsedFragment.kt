package com.zaldetec.kaifaban.guagua.activity.bt.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.drasalia.basecommonlib.base.fragment.BaseVmFragment
import com.drasalia.basecommonlib.utils.PublicParamsUtils
import com.lanberix.assistant.R
import com.lanberix.assistant.databinding.FragmentCanUsedBinding
import com.zaldetec.kaifaban.guagua.activity.bt.adapter.BmBeanCardAdapter
import com.zaldetec.kaifaban.guagua.activity.bt.vm.CouponPackageVM

/**
 * 卡券包的一页：按 state（1 可使用，2 已使用，3 已过期）列出八门币卡
 */
class CanUsedFragment : BaseVmFragment<FragmentCanUsedBinding>() {
    private var viewModel: CouponPackageVM? = null
    private var mAdapter: BmBeanCardAdapter? = null
    private var mState = 1

    override fun getLayoutId(): Int = R.layout.fragment_can_used

    override fun initViewModel() {
        viewModel = ViewModelProvider(this).get(CouponPackageVM::class.java)
    }

    override fun observe() {
        mState = arguments?.getInt(STATE, 1) ?: 1
        mAdapter = BmBeanCardAdapter(null, 1, mState == 1)
        baseBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        baseBinding?.recyclerView?.adapter = mAdapter
        viewModel?.cardWrap?.observe(viewLifecycleOwner) {
            val list = it?.bmbCardList
            mAdapter?.setList(list)
            if (list.isNullOrEmpty()) {
                mAdapter?.setEmptyView(com.torvenix.shahe.R.layout.view_default_page_no_data)
            }
        }
        viewModel?.status?.observe(viewLifecycleOwner) {
            if (it == false) {
                mAdapter?.setEmptyView(com.torvenix.shahe.R.layout.view_default_page_load_failure)
            }
        }
        val map = PublicParamsUtils.getPublicParams(context)
        map["state"] = mState
        viewModel?.cardVoucher(map)
    }

    companion object {
        private const val STATE = "state"

        fun newInstance(state: Int): CanUsedFragment {
            val fragment = CanUsedFragment()
            fragment.arguments = Bundle().apply { putInt(STATE, state) }
            return fragment
        }
    }
}
