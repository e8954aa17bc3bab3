/*
 * Shows a game category browser: it fetches classification entries by a parent id, renders them as
 * a category list and/or a row of chips, and hosts a game list child fragment below them. The flow
 * starts at lazyInit, which sets up the load-state service, the lists and the adapter, and then
 * calls request. The observer in request chooses a layout from the first entry's level. Category
 * clicks, chip clicks and size picks each update the shared state (selectPageIndex,
 * selectGameOrderIndex, filter, dataId, packageSizeStart/End), then call loadMore. loadMore swaps
 * a new ClassificationCommentFragment built from that state into fragment_container.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.fragment

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zalrezo.gundam.R
import com.lanberix.assistant.databinding.FragmentThreeLevelClassificationBinding
import com.torvenix.bamenshenqi.download.bean.ObjectUtils
import com.torvenix.bamenshenqi.download.utils.BmNetWorkUtils
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.zaldetec.kaifaban.guagua.activity.bt.adapter.GameThreeClassifyAdapter
import com.zaldetec.kaifaban.guagua.activity.bt.dialog.PlayOnlineClassifyPop
import com.zaldetec.kaifaban.guagua.activity.bt.homepage.BmIndicatorChildEntity
import com.zaldetec.kaifaban.guagua.activity.bt.vm.ThreeClassificationVM
import com.drasalia.basecommonlib.base.fragment.LazyVmFragment
import com.drasalia.basecommonlib.callback.EmptyCallback
import com.drasalia.basecommonlib.callback.ErrorCallback
import com.drasalia.basecommonlib.callback.LoadingCallback
import com.drasalia.basecommonlib.callback.TimeoutCallback
import com.drasalia.basecommonlib.utils.BmGlideUtils
import com.drasalia.basecommonlib.utils.PublicParamsUtils
import me.jessyan.autosize.utils.AutoSizeUtils
import net.lucode.hackware.magicindicator.buildins.UIUtil

/**
 * Also acts as the click listener for the category adapter, so onItemClick receives taps on the
 * vertical category list.
 */
class ThreeLevelClassificationFragment : LazyVmFragment<FragmentThreeLevelClassificationBinding>(),OnItemClickListener {


    companion object{
        /**
         * Packs title, id and tagCode into the arguments bundle; lazyInit reads them back under
         * the same keys.
         */
        fun newInstance(title: String?, id: Int, tagCode: String?): ThreeLevelClassificationFragment {
            val fragment = ThreeLevelClassificationFragment()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putInt("id", id)
            bundle.putString("tagCode", tagCode)
            fragment.arguments = bundle
            return fragment
        }
    }



    /**
     * Supplies the LiveData that request observes for the classification entries.
     */
    private var commentVM: ThreeClassificationVM? = null
    /**
     * Parent id sent as the "id" request parameter; it is -1 when the argument is missing.
     */
    private var mId = 0
    private var mTagCode: String? = null
    private var mTitle: String? = null
    /**
     * 游戏分类列表
     */
    @JvmField
    var mGameClassifyList: MutableList<BmIndicatorChildEntity>? = null
    /**
     * Sub-tab entries of the selected category, shown as chips in linearGameOrder.
     */
    private var mGameOrderList: MutableList<BmIndicatorChildEntity>? = null
    private var mAdapter: GameThreeClassifyAdapter? = null
    private var loadService: LoadService<*>? = null
    @JvmField
    var filter: String? = null
    @JvmField
    var dataId: String? = null
    /**
     * Package size range in bytes sent to the child list; 0 to Long.MAX_VALUE stands for no size
     * limit.
     */
    private var packageSizeStart: Long = 0
    private var packageSizeEnd = Long.MAX_VALUE

    /**
     * 下拉选择
     */
    @JvmField
    var mGameSizePop: PlayOnlineClassifyPop? = null
    /**
     * The adapter must exist before request runs, because the observer feeds it with setNewData.
     * The load service must be registered before LoadingCallback can be shown.
     */
    override fun lazyInit() {
        commentVM = getFragmentViewModel(ThreeClassificationVM::class.java)

        mId = arguments?.getInt("id", -1) ?: -1
        mTagCode = arguments?.getString("tagCode")
        mTitle = arguments?.getString("title")

        baseBinding?.rvTypeList?.layoutManager = LinearLayoutManager(context)
        initLoadService()
        initLists()
        initAdapter()
        loadService?.showCallback(LoadingCallback::class.java)
        request()
    }

    private fun initLoadService() {
        val sir = LoadSir.getDefault()
        // Wraps constraintLayout so loading, empty, error and timeout pages cover it. A reload
        // shows loading again and repeats request.
        loadService = sir.register(
            baseBinding?.constraintLayout,
            object : Callback.OnReloadListener {

                override fun onReload(v: View?) {
                    loadService?.showCallback(LoadingCallback::class.java)
                    request()
                }

            }
        )
    }
    /**
     * Adds the public parameters plus the parent id, then observes the returned LiveData with this
     * fragment as lifecycle owner.
     */
    fun request() {
        val params = PublicParamsUtils.getPublicParams(context)
        params["id"] = mId
        commentVM?.getClassifyByParentId(params)?.observe(this, object : Observer<MutableList<BmIndicatorChildEntity>?>{
            override fun onChanged(list: MutableList<BmIndicatorChildEntity>?) {
                // With a network, an empty list shows the empty page and a null list shows the
                // error page. Without a network, either case shows the timeout page.
                if (list == null || list.size == 0) {
                    if (BmNetWorkUtils.isNetworkAvailable()) {
                        if (list != null && list.size == 0) {
                            loadService?.showCallback(EmptyCallback::class.java)
                        } else {
                            loadService?.showCallback(ErrorCallback::class.java)
                        }
                    } else {
                        loadService?.showCallback(TimeoutCallback::class.java)
                    }
                    return
                }
                loadService?.showSuccess()
                list?.let { bmIndicatorChildEntities ->
                    initGameSizePop()
                    mGameClassifyList = bmIndicatorChildEntities
                    // The first entry's level picks the layout: level 3 means the entries
                    // themselves are the chips and the category list is hidden.
                    val level = bmIndicatorChildEntities[0].level
                    if (level == 3) {
                        //整个列表就走这里
                        baseBinding?.rvTypeList?.visibility = View.GONE
                        filter = bmIndicatorChildEntities[0].filter
                        // Flags the remembered chip only when it is in range. For example, with
                        // selectGameOrderIndex 2 and two entries, no chip is flagged, and
                        // addLinearType falls back to the first entry's dataId.
                        if (bmIndicatorChildEntities.size > selectGameOrderIndex) {
                            bmIndicatorChildEntities[selectGameOrderIndex].isFlag = true
                        }
                        addLinearType(bmIndicatorChildEntities)
                    } else {
                        baseBinding?.rvTypeList?.visibility = View.VISIBLE
                        // Preselects the category whose code equals tagCode. When nothing matches,
                        // selectPageIndex keeps its previous value, which starts at 0.
                        if (!TextUtils.isEmpty(mTagCode)) {
                            for (j in bmIndicatorChildEntities.indices) {
                                if (TextUtils.equals(
                                        mTagCode,
                                        bmIndicatorChildEntities[j].code
                                    )
                                ) {
                                    selectPageIndex = j
                                    break
                                }
                            }
                        }
                        bmIndicatorChildEntities[selectPageIndex].isFlag = true
                        mAdapter?.setNewData(bmIndicatorChildEntities)
                        // Chips and filter come from the selected category only when it has
                        // sub-tabs; otherwise the chip row is left as it was.
                        if (ObjectUtils.isNotEmpty(bmIndicatorChildEntities[selectPageIndex].subTab)) {
                            mGameOrderList = bmIndicatorChildEntities[selectPageIndex].subTab
                            filter = bmIndicatorChildEntities[selectPageIndex].filter
                            if ((mGameOrderList?.size ?: 0) > selectGameOrderIndex) {
                                mGameOrderList?.get(selectGameOrderIndex)?.isFlag = true
                            }
                            addLinearType(mGameOrderList)
                        }
                    }
                    // Runs for both layouts, so the child list always reflects the state that was
                    // just set.
                    loadMore()
                }
            }
        })
    }

    @JvmField
    var selectPageIndex = 0
    @JvmField
    var selectGameOrderIndex = 0

    /**
     * 初始化选择大小游戏
     */
    private fun initGameSizePop() {
        // The order of these labels fixes the positions 0 to 5 handled in typeSelect.
        val mSizeList = mutableListOf<String>()
        mSizeList.add(getString(R.string.all_size))
        mSizeList.add(getString(R.string.below_20m))
        mSizeList.add(getString(R.string.between20_50m))
        mSizeList.add(getString(R.string.between50_100m))
        mSizeList.add(getString(R.string.between100_500m))
        mSizeList.add(getString(R.string.above_500m))
        mGameSizePop = PlayOnlineClassifyPop(
            context,
            object : PlayOnlineClassifyPop.TypeSelectListener {
                override fun typeSelect(position: Int, name: String?) {
                    baseBinding?.tvApkSize?.text = name
                    // Positions map to byte ranges in multiples of 1024*1024. For example,
                    // position 2 gives 20,971,520 to 52,428,800 bytes. Any other position leaves
                    // the range unchanged, but the list is still reloaded.
                    when (position) {
                        0 -> {
                            packageSizeStart = 0
                            packageSizeEnd = Long.MAX_VALUE
                        }

                        1 -> {
                            packageSizeStart = 0
                            packageSizeEnd = 1024L * 1024 * 20
                        }

                        2 -> {
                            packageSizeStart = 1024L * 1024 * 20
                            packageSizeEnd = 1024L * 1024 * 50
                        }

                        3 -> {
                            packageSizeStart = 1024L * 1024 * 50
                            packageSizeEnd = 1024L * 1024 * 100
                        }

                        4 -> {
                            packageSizeStart = 1024L * 1024 * 100
                            packageSizeEnd = 1024L * 1024 * 500
                        }

                        5 -> {
                            packageSizeStart = 1024L * 1024 * 500
                            packageSizeEnd = Long.MAX_VALUE
                        }
                    }
                    loadMore()
                }
            },
            mSizeList
        )
        mGameSizePop?.let {
            // Uses a translucent black backdrop. Dismissing the pop turns the arrow back downward.
            it.setBackgroundDrawable(ColorDrawable(0x97000000.toInt()))
            it.animationStyle = R.style.pop_animation
            it.setOnDismissListener(object : PopupWindow.OnDismissListener {
                override fun onDismiss() {
                    setRightDrawable(baseBinding?.tvApkSize, false)
                }
            })
            baseBinding?.tvApkSize?.text = mSizeList[0]
            // Shows the pop under the tapped label after switching the arrow to point up.
            baseBinding?.tvApkSize?.setOnClickListener { view ->
                // 展开大小选择时箭头朝上
                setRightDrawable(baseBinding?.tvApkSize, true)
                it.showAsDropDown(view)
            }
        }
    }


    /**
     * Bounds are set to 12 by 6 dp because setCompoundDrawables draws the drawable with the bounds
     * it already has. Without a context, the label is left untouched.
     */
    fun setRightDrawable(textView: TextView?, isTop: Boolean) {
        var drawable: Drawable? = null
        if (context == null) {
            return
        }
        if (isTop) {
            drawable = ContextCompat.getDrawable(context!!, R.drawable.task_date_top_arrow)
        } else {
            drawable = ContextCompat.getDrawable(context!!, R.drawable.task_date_bottom_arrow)
        }
        drawable?.setBounds(
            0,
            0,
            AutoSizeUtils.dp2px(activity, 12f),
            AutoSizeUtils.dp2px(activity, 6f)
        )
        textView?.setCompoundDrawables(null, null, drawable, null)
    }
    /**
     * Snapshots the current title, filter, dataId and size range into a fresh bundle. Each call
     * builds a new child fragment, so later state changes only apply after the next call.
     */
    fun loadMore() {
        val bundle = Bundle()
        bundle.putString("title", mTitle)
        bundle.putString("filter", filter)
        bundle.putString("dataId", dataId)
        bundle.putLong("packageSizeStart", packageSizeStart)
        bundle.putLong("packageSizeEnd", packageSizeEnd)
        switchFragment(
            ClassificationCommentFragment.newInstance(
                bundle
            )
        )
    }
    var mTempFragment: Fragment? = null

    /**
     * Does nothing when the fragment is detached or when BmGlideUtils.checkContext(activity)
     * returns true.
     */
    private fun switchFragment(targetFragment: Fragment) {
        if (!isAdded || BmGlideUtils.checkContext(activity)) {
            return
        }
        val transaction = childFragmentManager.beginTransaction()
        // Only the first switch adds; once mTempFragment is set, later switches replace the
        // container's content. commitAllowingStateLoss avoids the exception commit throws after
        // the state has been saved.
        if (!targetFragment.isAdded && mTempFragment == null) {
            transaction.add(R.id.fragment_container, targetFragment)
                .commitAllowingStateLoss()
        } else {
            transaction.replace(R.id.fragment_container, targetFragment)
                .commitAllowingStateLoss()
        }
        mTempFragment = targetFragment
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_three_level_classification
    }
    /**
     * Starts with empty lists; request later replaces mGameClassifyList with the fetched entries.
     */
    private fun initLists() {
        mGameClassifyList = ArrayList()
        mGameOrderList = ArrayList()
    }
    private fun initAdapter() {
        mAdapter = GameThreeClassifyAdapter(null)
        mAdapter?.setOnItemClickListener(this)
        baseBinding?.rvTypeList?.adapter = mAdapter
    }

    /**
     * Moves the single true isFlag to the tapped category, then redraws the whole list.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        selectPageIndex = position
        mGameClassifyList?.let {
            for (classifyEntity in it){
                classifyEntity.isFlag = false
            }
            it[position].isFlag = true
        }
        mAdapter?.notifyDataSetChanged()
        filter = mAdapter?.data?.get(position)?.filter

        // The chip index carries over between categories while it is in range; otherwise it resets
        // to 0. For example, if the third chip was selected and the new category has two sub-tabs,
        // the first chip is selected.
        if (!mAdapter?.data?.get(position)?.subTab.isNullOrEmpty()) {
            val list = mAdapter?.data?.get(position)?.subTab
            list?.let {subTabs ->
                for (classifyEntity in subTabs) {
                    classifyEntity.isFlag = false
                }
                if (subTabs.size > selectGameOrderIndex) {
                    subTabs[selectGameOrderIndex].isFlag = true
                } else {
                    selectGameOrderIndex = 0
                    subTabs[0].isFlag = true
                }
                addLinearType(list)
            }
        } else {
            // A category without sub-tabs clears dataId and the chip row, so the list is loaded by
            // filter alone.
            dataId = ""
            baseBinding?.linearGameOrder?.removeAllViews()
        }

        loadMore()
    }
    @SuppressLint("InflateParams")
    fun addLinearType(list: List<BmIndicatorChildEntity>?) {
        context?.let {context->
            if (list == null) {
                return
            }
            baseBinding?.linearGameOrder?.removeAllViews()
            dataId = list[0]?.dataId.toString()
            for (i in list.indices) {
                val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                lp.setMargins(0, 0, UIUtil.dip2px(context, 4.0), 0)
                val textView = LayoutInflater.from(context).inflate(R.layout.item_classify_type, null) as TextView
                textView.text = list[i]?.name
                textView.layoutParams = lp
                if (list[i]?.isFlag == true) {
                    textView.setTextColor(ContextCompat.getColor(context, com.torvenix.shahe.R.color.color_F67B29))
                    textView.background = ContextCompat.getDrawable(context, R.drawable.bm_shape_bg_color_e0f0ff_r10)
                    dataId = list[i]?.dataId.toString()
                } else {
                    textView.setTextColor(ContextCompat.getColor(context, com.torvenix.shahe.R.color.color_909090))
                    textView.background = ContextCompat.getDrawable(context, R.drawable.bm_shape_bg_color_f8f9fb_r10)
                }
                baseBinding?.linearGameOrder?.addView(textView)
                // Stores each chip's index as its tag so the click handler can recover the
                // position.
                baseBinding?.linearGameOrder?.getChildAt(i)?.tag = i
                val childEntity = list[i]
                textView.setOnClickListener {view->
                    selectGameOrderIndex = view.tag as Int
                    dataId = childEntity?.dataId.toString()
                    // Filter is re-read from the category at selectPageIndex. In level-3 mode
                    // mGameClassifyList holds the chips themselves, so this reads the chip at that
                    // index.
                    filter = mGameClassifyList?.get(selectPageIndex)?.filter
                    val childCount: Int? = baseBinding?.linearGameOrder?.childCount
                    // Restyles every chip so that only the tapped one is highlighted. The entries'
                    // isFlag values are not changed here.
                    for (j in 0 until (childCount ?: 0)) {
                        val childView = baseBinding?.linearGameOrder?.getChildAt(j) as TextView
                        if (textView == childView) {
                            childView.setTextColor(ContextCompat.getColor(context, com.torvenix.shahe.R.color.color_F67B29))
                            childView.background = ContextCompat.getDrawable(context, R.drawable.bm_shape_bg_color_e0f0ff_r10)
                        } else {
                            childView.setTextColor(ContextCompat.getColor(context, com.torvenix.shahe.R.color.color_909090))
                            childView.background = ContextCompat.getDrawable(context, R.drawable.bm_shape_bg_color_f8f9fb_r10)
                        }
                    }
                    loadMore()
                }
            }
        }
    }

}
