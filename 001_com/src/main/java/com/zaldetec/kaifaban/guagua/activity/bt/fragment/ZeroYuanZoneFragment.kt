/*
 * Shows a zone of four tabs, each backed by a child fragment, and loads their settings once, the
 * first time the fragment is lazily initialised. lazyInit reads the title and special code from
 * the arguments, registers a LoadSir wrapper and shows its loading state, then asks ZeroYuanZoneVM
 * for the tab status. The result sets whether the tab bar is visible and fills the per-region tag
 * and column ids, then puts the first tab's fragment in the container. Tab clicks later reuse
 * those stored ids to swap the child fragment and to log an event labelled with the title.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.zalrezo.gundam.R
import com.lanberix.assistant.databinding.FragmentZeroYuanZoneBinding
import com.torvenix.bamenshenqi.download.utils.BmNetWorkUtils
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.zaldetec.kaifaban.guagua.activity.bt.bean.ZeroYuanTabStatus
import com.zaldetec.kaifaban.guagua.activity.bt.vm.oneyuan.ZeroYuanZoneVM
import com.drasalia.basecommonlib.base.fragment.LazyVmFragment
import com.drasalia.basecommonlib.callback.EmptyCallback
import com.drasalia.basecommonlib.callback.ErrorCallback
import com.drasalia.basecommonlib.callback.LoadingCallback
import com.drasalia.basecommonlib.utils.PublicParamsUtils
import com.drasalia.basecommonlib.utils.TDBuilder

/**
 * 0元专区
 */
class ZeroYuanZoneFragment() : LazyVmFragment<FragmentZeroYuanZoneBinding>(),
    View.OnClickListener {
    /**
     * Read from the arguments in initView; it is used only as the event label in onClick, where
     * null becomes "".
     */
    private var mTitle: String? = null
    /**
     * Decides the request "type" in request, and it is compared only with
     * TYPE_ZERO_ONE_REGION_VIP_FREE.
     */
    private var mSpecialCode: String? = null
    private var zoneVM: ZeroYuanZoneVM? = null
    /**
     * Wraps llParent once initView has run, so it is null before lazyInit.
     */
    private var loadService: LoadService<*>? = null

    /**
     * The ids stay 0 until initFragments finds a matching entry, and any still at 0 are passed to
     * the child fragments as they are.
     */
    private var mZeroYuanTagId = 0
    private var mZeroYuanColumnId = 0
    private var mOneYuanTagId = 0
    private var mOneYuanColumnId = 0

    /**
     * TYPE_ZERO_REGION and TYPE_ONE_REGION are matched against each entry's relationTab, and
     * TYPE_ZERO_ONE_REGION_VIP_FREE against the special code.
     */
    companion object {
        const val TYPE_ZERO_ONE_REGION = "zero-one-region"
        const val TYPE_ZERO_ONE_REGION_VIP_FREE = "zero-one-region-vip-free"
        const val TYPE_ZERO_REGION = "zero-region"
        const val TYPE_ONE_REGION = "one-region"

        private const val EXTRA_SPECIAL_CODE = "specialCode"
        private const val EXTRA_TITLE = "title"

        /**
         * Both values go into the arguments Bundle, where initView reads them back by the same
         * keys.
         */
        fun newInstance(specialCode: String?, title: String?): ZeroYuanZoneFragment {
            val fragment = ZeroYuanZoneFragment()
            val bundle = Bundle()
            bundle.putString(EXTRA_SPECIAL_CODE, specialCode)
            bundle.putString(EXTRA_TITLE, title)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        zoneVM = getFragmentViewModel(ZeroYuanZoneVM::class.java)
    }


    /**
     * initView must come first, because it creates loadService; otherwise the loading callback
     * below would act on null.
     */
    override fun lazyInit() {
        initView()
        loadService?.showCallback(LoadingCallback::class.java)
        request()
    }

    private fun initView() {
        mTitle = arguments?.getString(EXTRA_TITLE)
        mSpecialCode = arguments?.getString(EXTRA_SPECIAL_CODE)

        baseBinding?.tvTabFirst?.setOnClickListener(this)
        baseBinding?.tvTabSecond?.setOnClickListener(this)
        baseBinding?.tvTabThird?.setOnClickListener(this)
        baseBinding?.tvTabFourth?.setOnClickListener(this)

        val loadSir = LoadSir.getDefault()
        // Tapping the empty or error state shows loading again and repeats the same request.
        loadService = loadSir.register(baseBinding?.llParent, Callback.OnReloadListener {
            loadService?.showCallback(LoadingCallback::class.java)
            request()
        })
    }

    private fun request() {
        val publicParams = PublicParamsUtils.getPublicParams(context)
        // For example, "zero-one-region-vip-free" sends type 3, while "zero-one-region" or a null
        // code sends type 2.
        if (TYPE_ZERO_ONE_REGION_VIP_FREE == mSpecialCode) {
            publicParams["type"] = 3
        } else {
            publicParams["type"] = 2
        }
        // The observer is bound to this fragment's lifecycle.
        zoneVM?.getZeroYuanTabStatus(publicParams)?.observe(this) {
            if (null != it) {
                loadService?.showSuccess()
                if (1 == it.showOrHide) {  //  1显示，否则隐藏
                    baseBinding?.flTabContainer?.visibility = View.VISIBLE
                } else {
                    baseBinding?.flTabContainer?.visibility = View.GONE
                }
                initFragments(it.dataList)
            } else {
                // A null result counts as empty while the network is up and as an error when it is
                // down.
                if (BmNetWorkUtils.isNetworkAvailable()) {
                    loadService?.showCallback(EmptyCallback::class.java)
                } else {
                    loadService?.showCallback(ErrorCallback::class.java)
                }
            }
        }
    }

    private fun initFragments(dataList: List<ZeroYuanTabStatus.DataListBean>?) {
        // An empty or null list leaves the container without a child fragment until a tab is
        // tapped, and all four ids stay at their current values.
        if (dataList.isNullOrEmpty()) {
            return
        }
        // Later entries overwrite earlier ones for the same region and target type, and entries
        // with any other relationTab or targetType are skipped. For example, the entries
        // (zero-region, tag, 5) and (one-region, column, 9) give mZeroYuanTagId 5 and
        // mOneYuanColumnId 9, and leave the other two ids at 0.
        for (dataListBean in dataList) {
            if (TYPE_ZERO_REGION == dataListBean.relationTab) {  // 0元区
                if ("tag" == dataListBean.targetType) {
                    mZeroYuanTagId = dataListBean.id
                } else if ("column" == dataListBean.targetType) {
                    mZeroYuanColumnId = dataListBean.id
                }
            } else if (TYPE_ONE_REGION == dataListBean.relationTab) {  // 1元区
                if ("tag" == dataListBean.targetType) {
                    mOneYuanTagId = dataListBean.id
                } else if ("column" == dataListBean.targetType) {
                    mOneYuanColumnId = dataListBean.id
                }
            }
        }
        // The first child shown is the zero-region tag fragment, the same one the first tab loads.
        childFragmentManager.beginTransaction().replace(
            R.id.fragment_container,
            ZeroYuanTagFragment.newInstance(mZeroYuanTagId)
        ).commit()
    }

    override fun getLayoutId(): Int? {
        return R.layout.fragment_zero_yuan_zone
    }

    /**
     * Each branch gives the tapped tab the white rounded background, clears the other three,
     * replaces the child fragment with the one for that tab and logs the title alongside a string
     * resource naming the tab.
     */
    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.tv_tab_first -> {
                    baseBinding?.tvTabFirst?.background =
                        ContextCompat.getDrawable(v.context, R.drawable.bm_shape_bg_color_white_r4)
                    baseBinding?.tvTabSecond?.background = null
                    baseBinding?.tvTabThird?.background = null
                    baseBinding?.tvTabFourth?.background = null
                    childFragmentManager.beginTransaction()
                        .replace(
                            R.id.fragment_container,
                            ZeroYuanTagFragment.newInstance(mZeroYuanTagId)
                        ).commit()
                    // A null title is logged as an empty string.
                    TDBuilder.onEvent(
                        v.context,
                        if (mTitle == null) "" else mTitle!!,
                        getString(R.string.get_card_have_fun)
                    )
                }
                // Shows the one-region tag fragment, built from mOneYuanTagId.
                R.id.tv_tab_fourth -> { //一元频道门户
                    baseBinding?.tvTabFourth?.background =
                        ContextCompat.getDrawable(v.context, R.drawable.bm_shape_bg_color_white_r4)
                    baseBinding?.tvTabFirst?.background = null
                    baseBinding?.tvTabSecond?.background = null
                    baseBinding?.tvTabThird?.background = null
                    childFragmentManager.beginTransaction()
                        .replace(
                            R.id.fragment_container,
                            OneYuanTagFragment.newInstance(mOneYuanTagId)
                        ).commit()
                    TDBuilder.onEvent(
                        v.context,
                        if (mTitle == null) "" else mTitle!!,
                        getString(R.string.one_yuan_have_fun)
                    )
                }
                // Shows the zero-region column fragment, built from mZeroYuanColumnId.
                R.id.tv_tab_second -> {
                    baseBinding?.tvTabSecond?.background =
                        ContextCompat.getDrawable(v.context, R.drawable.bm_shape_bg_color_white_r4)
                    baseBinding?.tvTabFirst?.background = null
                    baseBinding?.tvTabThird?.background = null
                    baseBinding?.tvTabFourth?.background = null
                    childFragmentManager.beginTransaction()
                        .replace(
                            R.id.fragment_container,
                            ZeroYuanColumnFragment.newInstance(mZeroYuanColumnId)
                        ).commit()
                    TDBuilder.onEvent(
                        v.context,
                        if (mTitle == null) "" else mTitle!!,
                        getString(R.string.game_card_have_fun)
                    )
                }
                // Shows FreeGiftOneYuanFragment, built from the one-region column id and the fixed
                // code "free-gift-region".
                R.id.tv_tab_third -> {
                    baseBinding?.tvTabThird?.background =
                        ContextCompat.getDrawable(v.context, R.drawable.bm_shape_bg_color_white_r4)
                    baseBinding?.tvTabFirst?.background = null
                    baseBinding?.tvTabSecond?.background = null
                    baseBinding?.tvTabFourth?.background = null
                    childFragmentManager.beginTransaction()
                        .replace(
                            R.id.fragment_container,
                            FreeGiftOneYuanFragment.newInstance(
                                mOneYuanColumnId,
                                "free-gift-region"
                            )
                        ).commit()
                    TDBuilder.onEvent(
                        v.context,
                        if (mTitle == null) "" else mTitle!!,
                        getString(R.string.vip_gift)
                    )
                }
            }
        }
    }
}
