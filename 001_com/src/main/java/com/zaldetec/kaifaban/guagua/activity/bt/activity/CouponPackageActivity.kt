/*
 * Coupon package screen: a ViewPager with one CanUsedFragment per tab title, tied to a
 * MagicIndicator tab strip. initView builds the action bar, then the pager, then the indicator.
 * That order matters because the indicator is bound to the pager after the pager's adapter is set.
 * loadData asks CouponPackageVM for its switch state, and observe uses the result to decide
 * whether the buy-card entry is shown. While registered on EventBus, each BamenPeas event updates
 * the cached points and re-posts the user cache.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrezo.gundam.R
import com.lanberix.assistant.databinding.ActivityCouponPackageBinding
import com.lanberix.assistant.adapter.SectionsPagerAdapter
import com.zaldetec.kaifaban.guagua.activity.bt.fragment.CanUsedFragment
import com.zaldetec.kaifaban.guagua.activity.bt.vm.CouponPackageVM
import com.drasalia.basecommonlib.base.BmBaseActivity
import com.drasalia.basecommonlib.base.DataBindingConfig
import com.drasalia.basecommonlib.bean.BamenPeas
import com.drasalia.basecommonlib.constant.BmConstants
import com.drasalia.basecommonlib.download.utils.SystemUserCache
import com.drasalia.basecommonlib.utils.PageJumpUtil
import com.drasalia.basecommonlib.utils.PublicParamsUtils
import com.drasalia.basecommonlib.utils.TDBuilder
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Route(path = "/app/CouponPackageActivity")
class CouponPackageActivity : BmBaseActivity<ActivityCouponPackageBinding>() {
    /**
     * One instance is used both for loadData's request and as the data-binding variable in
     * getDataBindingConfig.
     */
    val viewModel : CouponPackageVM by viewModels()
    /**
     * Filled once in initViewPager, one fragment per tab title, in tab order.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    override fun getLayoutId() = R.layout.activity_coupon_package

    override fun initView() {
        EventBus.getDefault().register(this)
        initActionBar()
        initViewPager()
        initMagicIndicator()
    }

    private fun initActionBar() {
        binding?.actionBar?.apply {
            setMiddleTitle(R.string.card_wrap_title, "#000000")
            setRightTitle(R.string.explain, "#000000")
            setActionBarBackgroundColor("#ffffff")
            setBackBtnResource(com.torvenix.shahe.R.drawable.back_black)
            backBtn?.setOnClickListener { finish() }
            rightTitle?.setOnClickListener {
                // Logs an analytics event before opening the explanation page in a web view.
                TDBuilder.onEvent(this@CouponPackageActivity, "我的-卡券包", "说明")
                val bundle = Bundle()
                bundle.putString("url", BmConstants.CARDINTR_URL)
                bundle.putString("title", getString(R.string.description_card_voucher))
                PageJumpUtil.goNewWebView(this@CouponPackageActivity, bundle)
            }
        }
    }

    private fun initViewPager() {
        // Keeps two pages on each side alive, so the fragments for up to five tabs stay alive at
        // once.
        binding?.viewPager?.offscreenPageLimit = 2
        val titles = resources.getStringArray(R.array.str_array_my_coupon_tab)
        for (i in titles.indices) {
            // Tab types are numbered from 1. With three titles, the fragments get 1, 2 and 3 for
            // tabs at indices 0, 1 and 2.
            fragments.add(CanUsedFragment.newInstance(i + 1))
        }
        val pagerAdapter = SectionsPagerAdapter(supportFragmentManager)
        pagerAdapter.setFragmentList(fragments)
        binding?.viewPager?.adapter = pagerAdapter
    }

    private fun initMagicIndicator() {
        val magicIndicator = binding?.magicIndicator
        val commonNavigator = CommonNavigator(this@CouponPackageActivity)
        // Reads the same title array as initViewPager, so tab count and fragment count match.
        val titles = resources.getStringArray(R.array.str_array_my_coupon_tab)
        // Adjust mode spreads the tabs evenly across the strip's width.
        commonNavigator.isAdjustMode = true
        val indicatorAdapter = CouponPackageIndicatorAdapter(this@CouponPackageActivity, titles)
        commonNavigator.adapter = indicatorAdapter
        magicIndicator?.navigator = commonNavigator
        val linearLayout = commonNavigator.titleContainer
        // Adds dividers only between tabs, inset 15dp at each end.
        linearLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        linearLayout.dividerPadding = UIUtil.dip2px(this@CouponPackageActivity, 15.0)
        // Keeps the tab selection and the pager position in step both ways.
        ViewPagerHelper.bind(binding?.magicIndicator, binding?.viewPager)
    }

    override fun loadData() {
        // Sends the shared old-style request parameters; the answer comes back through
        // viewModel.switch.
        viewModel.manage(PublicParamsUtils.getOldParameter(this@CouponPackageActivity))
    }

    override fun observe() {
        viewModel.switch.observe(this, {
            // Null results are ignored, so the buy-card views keep their layout-defined
            // visibility.
            it?.run {
                val systemUserCache = SystemUserCache.getSystemUserCache()
                // Any discountPlan other than COMMON_ZERO always shows the entry, relabelled as
                // the cash-card text. It returns early, so bmbCard is not consulted and the
                // show-buy-card flag is not written.
                if (systemUserCache?.discountPlan != BmConstants.COMMON_ZERO) {//显示购买卡券包
                    binding?.txtBuyCard?.visibility = View.VISIBLE
                    binding?.viewCard?.visibility = View.VISIBLE
                    binding?.txtBuyCard?.text = getString(R.string.to_cash_card)
                    return@observe
                }
                // bmbCard belongs to the observed switch result. The flag saved here mirrors what
                // is displayed, so other code can read it from SystemUserCache.
                if (BmConstants.switch_open == bmbCard) {
                    SystemUserCache.putShowBuyCard(true)
                    binding?.txtBuyCard?.visibility = View.VISIBLE
                    binding?.viewCard?.visibility = View.VISIBLE
                } else {
                    SystemUserCache.putShowBuyCard(false)
                    binding?.txtBuyCard?.visibility = View.GONE
                    binding?.viewCard?.visibility = View.GONE
                }
            }
        })

    }

    @Subscribe
    fun setBmPeas(bamenPeas: BamenPeas) {
        SystemUserCache.putPoints(bamenPeas.points)
        EventBus.getDefault().post(SystemUserCache.getSystemUserCache())
    }

    override fun getClassName(): String {
        return getString(R.string.card_wrap_title)
    }



    override fun getDataBindingConfig(): DataBindingConfig? {
        // Combines the layout with the view model and also passes the view model as binding
        // parameter 19.
        return DataBindingConfig(layoutId,viewModel).apply { addBindingParam(19,viewModel) }
    }
    /**
     * Balances the register in initView so no further BamenPeas events reach this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
