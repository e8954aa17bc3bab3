/*
 * Shows a screen of category tabs. initView reads the title, page code, selected id and tag code
 * from the launching intent, sets up the action bar and puts a LoadSir state layer over the view
 * pager. request asks ThreeClassificationVM for the tab list and observes the result. A non-empty
 * list goes to initFragments, which builds one fragment per entry and hands them to the pager, and
 * then initMagicIndicator binds the tab strip. request reports through loadService, so its states
 * only show once initLoadService has run; before that, the null-safe calls skip them.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrezo.gundam.R
import com.google.gson.Gson
import com.drasalia.basecommonlib.utils.CheckVersionUtil
import com.lanberix.assistant.databinding.ActivityThreeLevelClassificationBinding
import com.lanberix.assistant.ui.activity.SearchActivity
import com.torvenix.bamenshenqi.download.utils.BmNetWorkUtils
import com.torvenix.bamenshenqi.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.downframework.android.interfaces.NotifyAppStartDownEvent
import com.lanberix.assistant.adapter.SectionsPagerAdapter
import com.torvenix.downframework.utils.DownUtil
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.zaldetec.kaifaban.guagua.activity.bt.fragment.ClassificationCommentFragment
import com.zaldetec.kaifaban.guagua.activity.bt.fragment.FreeGiftOneYuanFragment
import com.zaldetec.kaifaban.guagua.activity.bt.fragment.ThreeLevelClassificationFragment
import com.zaldetec.kaifaban.guagua.activity.bt.fragment.ZeroYuanZoneFragment
import com.zaldetec.kaifaban.guagua.activity.bt.homepage.TagListEntity
import com.zaldetec.kaifaban.guagua.activity.bt.vm.ThreeClassificationVM
import com.drasalia.basecommonlib.base.BmBaseActivity
import com.drasalia.basecommonlib.callback.EmptyCallback
import com.drasalia.basecommonlib.callback.ErrorCallback
import com.drasalia.basecommonlib.callback.LoadingCallback
import com.drasalia.basecommonlib.callback.TimeoutCallback
import com.drasalia.basecommonlib.constant.BmConstants
import com.drasalia.basecommonlib.forum.event.NotifyAppDeleteEvent
import com.drasalia.basecommonlib.forum.event.NotifyExceptionEvent
import com.drasalia.basecommonlib.interfaces.NoDoubleClickListener
import com.drasalia.basecommonlib.download.utils.CommonUtils
import com.drasalia.basecommonlib.utils.PublicParamsUtils
import com.drasalia.basecommonlib.utils.TDBuilder

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 三级分类
 *
 */
@Route(path = "/app/ThreeLevelClassificationActivity")
class ThreeLevelClassificationActivity : BmBaseActivity<ActivityThreeLevelClassificationBinding>() {

    /**
     * initView replaces this default with the intent's "code" or with "multi-tab-mod", so it only
     * stands if request runs before initView.
     */
    private var pageCode = "yy-multi-tab-bt"
    private var title: String? = null
    private var threeClassificationVM: ThreeClassificationVM? = null
    private var loadService: LoadService<*>? = null
    /**
     * Pager position of the tab opened first; it stays 0 when no entry's id equals id.
     */
    private var index = 0
    /**
     * Tab id to preselect, parsed from the intent's "id" string with 0 passed as the default.
     */
    private var id = 0

    //标签code
    private var tagCode: String? = null

    /**
     * Tab titles in the same order as the fragments built in initFragments; the list is cleared
     * and refilled on every call, and its size drives the offscreen page limit and adjust mode.
     */
    val mTabTitleList = ArrayList<String>()
    private fun initLoadService() {
        // The state layer covers the view pager; a reload shows the loading state again and
        // repeats the whole request.
        loadService = LoadSir.getDefault().register(binding?.viewPager, Callback.OnReloadListener {
            loadService?.showCallback(LoadingCallback::class.java)
            request()
        })
    }

    override fun getLayoutId(): Int? {
        return R.layout.activity_three_level_classification
    }

    override fun getClassName(): String? {
        return "${title}列表页"
    }

    fun request() {
        // The public parameter map is required, and the !! throws if it is null; "code" and
        // "appVersion" are added before the map goes to the view model.
        val map = PublicParamsUtils.getPublicParams(this)!!
        map["code"] = pageCode
        map["appVersion"] = CheckVersionUtil.getVersionCode(this).toString()
        Log.w("setBannerList", "map: $map ")
        val tabByCode = threeClassificationVM?.getTabByCode(map)
        tabByCode?.observe(this, { entities: List<TagListEntity>? ->
            if (entities == null || entities.size == 0) {
                if (BmNetWorkUtils.isNetworkAvailable()) {
                    if (entities != null && entities.size == 0) {
                        loadService?.showCallback(EmptyCallback::class.java)
                    } else {
                        loadService?.showCallback(ErrorCallback::class.java)
                    }
                } else {
                    loadService?.showCallback(TimeoutCallback::class.java)
                }
            } else {
                loadService?.showSuccess()
                // The indicator and split line are only made visible when the entry count exceeds
                // BmConstants.COMMON_ONE; otherwise their visibility is left as the layout sets
                // it.
                if (entities.size > BmConstants.COMMON_ONE) {
                    binding?.magicIndicatorDetails?.visibility = View.VISIBLE
                    binding?.viewSplit?.visibility = View.VISIBLE
                }
                initFragments(entities)
            }
        })
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        threeClassificationVM = getActivityViewModel(ThreeClassificationVM::class.java)
        title = intent.getStringExtra("title")
        pageCode = intent?.getStringExtra("code") ?: "multi-tab-mod"
        id = CommonUtils.getStringToInt(intent.getStringExtra("id"), 0)
        tagCode = intent.getStringExtra("tagCode")
        binding?.actionBar?.apply {
            this.setBackBtnResource(com.torvenix.shahe.R.drawable.back_black)
            backBtn?.setOnClickListener { v: View? -> finish() }
            setMiddleTitle(title, com.torvenix.shahe.R.color.black_000000)
            setRightBtnResource(R.drawable.ic_download_black, true)
            rightBtn?.setOnClickListener { view: View? ->
                startActivity(
                    Intent(
                        this@ThreeLevelClassificationActivity,
                        DownloadManagerActivity::class.java
                    )
                )
            }
            setRightBtn2Resource(com.torvenix.shahe.R.drawable.search_black)
            rightBtn2?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    TDBuilder.onEvent(
                        this@ThreeLevelClassificationActivity, getString(com.torvenix.shahe.R.string.mod_search),
                        getString(com.torvenix.shahe.R.string.search_block)
                    )
                    startActivity(
                        Intent(
                            this@ThreeLevelClassificationActivity,
                            SearchActivity::class.java
                        )
                    )
                }
            })
        }
        initDownStatus()
        initLoadService()
        loadService?.showCallback(LoadingCallback::class.java)
    }

    override fun loadData() {
        request()
    }

    private fun initFragments(entities: List<TagListEntity>?) {
        val mFragmentList: MutableList<Fragment> = ArrayList()
        mTabTitleList.clear()
        Log.w("getClassifyByParentId", Gson().toJson(entities))
        // The !! holds because request only calls this for a non-null, non-empty list.
        for (tagListEntity in entities!!) {
            mTabTitleList.add(tagListEntity.name ?: "")
            // For example, if id is 12 and the third entry has id 12, index becomes 2. If several
            // entries match, the last match wins.
            if (id == tagListEntity.id) {
                index = entities.indexOf(tagListEntity)
            }
            // The fragment type is chosen per entry. Either zero-one code gives
            // ZeroYuanZoneFragment, and the free-gift and one-gift codes give
            // FreeGiftOneYuanFragment with that code. Otherwise dataId 969 gives
            // ThreeLevelClassificationFragment, and anything else gives
            // ClassificationCommentFragment. TextUtils.equals accepts a null specialCode, which
            // then falls through to the dataId check.
            if (TextUtils.equals(tagListEntity.specialCode, "zero-one-region") || TextUtils.equals(
                    tagListEntity.specialCode, "zero-one-region-vip-free"
                )
            ) {
                mFragmentList.add(
                    ZeroYuanZoneFragment.newInstance(
                        tagListEntity.specialCode, title
                    )
                )
            } else if (TextUtils.equals(tagListEntity.specialCode, "free-gift-region")) {
                mFragmentList.add(
                    FreeGiftOneYuanFragment.newInstance(
                        tagListEntity.dataId, "free-gift-region"
                    )
                )
            } else if (TextUtils.equals(tagListEntity.specialCode, "one-gift-region")) {
                mFragmentList.add(
                    FreeGiftOneYuanFragment.newInstance(
                        tagListEntity.dataId, "one-gift-region"
                    )
                )
            } else {
                if (tagListEntity.dataId == 969) {
                    // This branch passes the entry's id and the intent's tagCode, not its dataId.
                    mFragmentList.add(
                        ThreeLevelClassificationFragment.newInstance(
                            title, tagListEntity.id, tagCode
                        )
                    )
                } else {
                    val bundle = Bundle()
                    bundle.putString("title", title)
                    bundle.putString("dataId", tagListEntity.dataId.toString())
                    // The package size range is passed as the widest a Long allows, from 0 up to
                    // Long.MAX_VALUE.
                    bundle.putLong("packageSizeStart", 0)
                    bundle.putLong("packageSizeEnd", Long.MAX_VALUE)
                    mFragmentList.add(ClassificationCommentFragment.newInstance(bundle))
                }
            }
        }
        // The fragment list must be set before the adapter is attached, so the pager sees every
        // page on its first layout.
        val sectionsPagerAdapter = SectionsPagerAdapter(supportFragmentManager)
        sectionsPagerAdapter.fragmentList = mFragmentList
        // A limit of size minus one keeps every page alive once created. With a single tab this
        // gives 0, which ViewPager raises to its minimum of 1.
        binding?.viewPager?.offscreenPageLimit = mTabTitleList.size - 1
        binding?.viewPager?.adapter = sectionsPagerAdapter
        initMagicIndicator()
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = MagicIndicatorAdapter(this)
        // With fewer than 5 titles the tabs share the strip's width; with 5 or more they keep
        // their own widths.
        if (mTabTitleList.size < 5) {
            commonNavigator.isAdjustMode = true
        }
        binding?.magicIndicatorDetails?.navigator = commonNavigator
        // Binding comes before currentItem is set, so the indicator follows the jump to the
        // preselected tab.
        ViewPagerHelper.bind(binding?.magicIndicatorDetails, binding?.viewPager)
        binding?.viewPager?.currentItem = index
    }

    private fun initDownStatus() {
        DownUtil.initDownStatus(binding?.actionBar)
    }

    /**
     * Only this handler is forced onto the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(@Suppress("UNUSED_PARAMETER") event: NotifyAppStartDownEvent?) {
        initDownStatus()
    }

    /**
     * This handler uses EventBus's default posting mode, so it runs on whichever thread posted the
     * event.
     */
    @Subscribe
    fun onEvent(@Suppress("UNUSED_PARAMETER") event: NotifyAppDeleteEvent?) {
        initDownStatus()
    }

    /**
     * Like the delete handler, this runs on the posting thread.
     */
    @Subscribe
    fun onEvent(@Suppress("UNUSED_PARAMETER") event: NotifyExceptionEvent?) {
        initDownStatus()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView, so the bus stops delivering to this activity
        // and no longer holds a reference to it.
        EventBus.getDefault().unregister(this)
    }
}
