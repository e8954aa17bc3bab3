/*
 * Builds a three-tab gift screen: a MagicIndicator tab strip bound to a ViewPager. Tab titles come
 * from mTitleList, and a badge count for each tab comes from the parallel list number. initView
 * sets the titles, then registers for EventBus in initActionBar, then fills number with three "0"
 * entries, then builds the navigator. A ReceiveEvent writes one tab's count into number and
 * redraws the tab titles. The EventBus registration made in initActionBar is removed in onDestroy.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.activity

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrezo.gundam.R
import com.lanberix.assistant.databinding.MyGiftActivityBinding
import com.lanberix.assistant.adapter.SectionsPagerAdapter
import com.zaldetec.kaifaban.guagua.activity.bt.event.ReceiveEvent
import com.drasalia.basecommonlib.base.BmBaseActivity
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Route(path = "/userCenter/BmBaseActivity")
class MyGiftActivity : BmBaseActivity<MyGiftActivityBinding>() {
    private var mCommonNavigator: CommonNavigator? = null
    /**
     * Indexed the same as number: index 0 is can-receive, 1 is received, 2 is rebate.
     */
    var mTitleList: List<String>? = null
    /**
     * Holds one count string per tab, read by getTitleView to decide whether that tab shows a
     * badge.
     */
    var number: MutableList<String>? = null

    override fun loadData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.my_gift_activity
    }

    override fun initView() {
        mTitleList = listOf(
            getString(R.string.can_receive),
            getString(R.string.been_received),
            getString(R.string.rebate_package)
        )
        initActionBar()
        initFragments()
        initMagicIndicator()
    }

    private fun initMagicIndicator() {
        mCommonNavigator = CommonNavigator(this)
        mCommonNavigator?.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // With no titles the strip has no tabs, so getTitleView is never asked for an
                // index.
                return if (mTitleList == null) 0 else mTitleList!!.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val badgePagerTitleView = BadgePagerTitleView(context)
                val commonPagerTitleView: SimplePagerTitleView = ColorTransitionPagerTitleView(context)
                commonPagerTitleView.setText(mTitleList?.get(index))
                commonPagerTitleView.setTextSize(14F)
                commonPagerTitleView.normalColor = ContextCompat.getColor(context, com.torvenix.shahe.R.color.color_909090)
                commonPagerTitleView.selectedColor = ContextCompat.getColor(context, com.torvenix.shahe.R.color.color_323232)
                // switch the pager to the tapped tab
                commonPagerTitleView.setOnClickListener { binding?.giftViewPager?.currentItem = index }
                badgePagerTitleView.innerPagerTitleView = commonPagerTitleView
                // A badge is drawn only if number exists and the entry is neither empty nor "0".
                // For example, "0" gives a plain title and "4" gives a bubble showing 4. All
                // entries start as "0", so no badges appear until a ReceiveEvent arrives.
                if (number == null) return badgePagerTitleView
                if (TextUtils.isEmpty(number?.get(index))) return badgePagerTitleView
                if (TextUtils.equals("0", number?.get(index))) return badgePagerTitleView
                val view: View = LayoutInflater.from(context).inflate(R.layout.elliptical_bubble_layout, null)
                val badgeView = view as TextView
                badgeView.setText(number?.get(index))
                badgeView.setTextColor(ContextCompat.getColor(context, com.torvenix.shahe.R.color.color_909090))
                badgePagerTitleView.setBadgeView(badgeView)
                // The bubble sits 1dp right of the text's right edge, and the -5dp offset lifts it
                // 5dp above the text's top.
                badgePagerTitleView.xBadgeRule =
                    BadgeRule(BadgeAnchor.CONTENT_RIGHT, UIUtil.dip2px(context, 1.0))
                badgePagerTitleView.yBadgeRule =
                    BadgeRule(BadgeAnchor.CONTENT_TOP, UIUtil.dip2px(context, -5.0))
                // Keeps the badge visible after its tab is selected.
                badgePagerTitleView.isAutoCancelBadge = false
                return badgePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(1.6f)
                indicator.setColors(Color.parseColor("#F67B29"))
                // MODE_EXACTLY draws the underline at the fixed 20dp lineWidth, not at the title's
                // width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.roundRadius = 10F
                indicator.lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                return indicator
            }
        })
        // adjustMode spreads the three tabs across the strip's full width.
        mCommonNavigator?.adjustMode = true
        binding?.magicIndicatorGift?.navigator = mCommonNavigator
        // Links the indicator and pager so swipes move the underline and the selection stays in
        // sync.
        ViewPagerHelper.bind(binding?.magicIndicatorGift, binding?.giftViewPager)
    }

    override fun getClassName(): String {
        return getString(R.string.my_gift)
    }

    private fun initActionBar() {
        // Registration happens before the binding null-check below, so it occurs even when that
        // check returns early. onDestroy unregisters it in every case.
        EventBus.getDefault().register(this)
        val actionBar = binding?.actionBar ?: return
        actionBar.setMiddleTitle(R.string.my_gift, "#000000")
        actionBar.setActionBarBackgroundColor("#ffffff")
        actionBar.setBackBtnResource(com.torvenix.shahe.R.drawable.back_black)
        actionBar.backBtn?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
    }

    @Subscribe
    fun getReceiveCount(receiveCount: ReceiveEvent) {
        // Event index must be 0–2, the size of number, or set throws. For example, index 1 with
        // total 3 stores "3" for the received tab. notifyDataSetChanged then rebuilds the title
        // views, so getTitleView reads the new count.
        number?.set(receiveCount.index, receiveCount.total.toString())
        mCommonNavigator?.notifyDataSetChanged()
    }

    private fun initFragments() {
        number = ArrayList()
        val fragments: MutableList<Fragment?> = ArrayList()
        // One "0" per title keeps number the same length as mTitleList, so number?.get(index) in
        // getTitleView stays in range.
        number?.add("0")
        number?.add("0")
        number?.add("0")
        val sectionsPagerAdapter = SectionsPagerAdapter(supportFragmentManager)
        sectionsPagerAdapter.setFragmentList(fragments)
        // Keeps up to three pages on each side of the current one alive, which covers all three
        // tabs.
        binding?.giftViewPager?.offscreenPageLimit = 3
        binding?.giftViewPager?.adapter = sectionsPagerAdapter
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
