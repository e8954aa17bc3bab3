/*
 * A paged list fragment that shows either a one-yuan special-offer region or a free gift region of
 * app gift bags, depending on the TYPE argument. lazyInit reads the arguments and builds the
 * adapter from cached data, so the list can show before the server replies. It also requests the
 * user's privilege data to compute the growth values that the upgrade dialog shows. loadSuccess
 * caches refreshed pages, rebuilds the one-yuan header, and styles the become-VIP button from the
 * first gift bag it finds. Gift bag clicks lead to the upgrade dialog, a CDK claim or the payment
 * screen, and EventBus events or a return from the upgrade flow reload the list.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.fragment

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.fragment.app.viewModels

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanberix.assistant.databinding.FragmentFreeGiftOneYuanBinding
import com.torvenix.bamenshenqi.appcenter.vm.oneyuan.OneYuanColumnVM
import com.torvenix.bamenshenqi.download.bean.ObjectUtils
import com.torvenix.shahe.R
import com.zaldetec.kaifaban.guagua.activity.bt.activity.OneYuanBoughtActivity
import com.zaldetec.kaifaban.guagua.activity.bt.activity.SecurePaymentActivity
import com.zaldetec.kaifaban.guagua.activity.bt.adapter.FreeGiftOneYuanAdapter
import com.zaldetec.kaifaban.guagua.activity.bt.appcache.CacheManagerVM
import com.zaldetec.kaifaban.guagua.activity.bt.event.ReceiveGiftEvent
import com.zaldetec.kaifaban.guagua.activity.bt.event.VipGiftBuySuccessEvent
import com.drasalia.basecommonlib.bean.AppInfoEntity
import com.drasalia.basecommonlib.bean.VipGiftBagEntity
import com.drasalia.basecommonlib.bean.VipPricilegeBean
import com.drasalia.basecommonlib.constant.BmConstants
import com.drasalia.basecommonlib.download.utils.CommonUtils
import com.drasalia.basecommonlib.download.utils.SystemUserCache
import com.drasalia.basecommonlib.utils.BmGlideUtils
import com.drasalia.basecommonlib.utils.PageJumpUtil
import com.drasalia.basecommonlib.utils.PublicParamsUtils
import com.drasalia.basecommonlib.utils.VipDayHandle
import com.drasalia.basecommonlib.view.dialog.UpgradeVipDialog

import java.math.BigDecimal
import java.text.DecimalFormat

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FreeGiftOneYuanFragment : BasePageLoadFragment() {

    override fun loadSuccess(isRefresh: Boolean, data: List<AppInfoEntity>?) {
        // The header is only for the one-yuan region. It is removed and added again on every load,
        // so repeated loads never stack duplicate headers.
        if (TextUtils.equals(TYPE_ONE_GIFT_REGION, mType)) {
            //一元特惠专区  头布局
            if (!BmGlideUtils.checkContext(context)) {
                giftAdapter?.removeAllHeaderView()
                val headText = addHeadTextView()
                headText?.let {
                    giftAdapter?.addHeaderView(it)
                }
            }
        }

        if (isRefresh && context != null) {
            // Only refresh results are cached. The key is mDataId as a string, the same key
            // lazyInit reads. If the list is not a MutableList, the cast gives null.
            cacheVM.saveCacheData(requireContext(), mDataId.toString(), data as? MutableList<AppInfoEntity>)
        }

        Log.i("Better.Tan", "新数据")

        super.loadSuccess(isRefresh, data)

        // Only the first app with a non-empty vipGiftBags list is used, and only its first bag.
        // The return ends loadSuccess, which is safe because nothing follows the loop. A missing
        // condition defaults to 0, which shows the button and makes it open the upgrade dialog.
        if (data != null && isRefresh && ObjectUtils.isNotEmpty(data)) {  //服务器新数据返回，读取vip礼包条件
            data.forEach {
                if (ObjectUtils.isNotEmpty(it.vipGiftBags)) {
                    val condition = it.vipGiftBags?.get(0)?.condition ?: 0
                    val text = it.vipGiftBags?.get(0)?.text
                    checkVip(condition, text)
                    return //退出循环
                }
            }
        }
    }


    private fun checkVip(condition: Int, text: String?) {
        (baseBinding as FragmentFreeGiftOneYuanBinding?)?.let {
            val tvBecomeVip = it.tvImmediatelyBecomeVip
            tvBecomeVip?.let { tv ->
                tv.text = text
                // Condition 0 shows a red button, 1 hides it, and 2 hides it in the free region
                // but shows a grey one elsewhere. Any other value leaves the visibility as it was.
                when (condition) {
                    0 -> {
                        tv.visibility = View.VISIBLE
                        tv.setBackgroundResource(R.drawable.bm_shape_bg_color_ff5343_r22)
                    }

                    1 -> {
                        tv.visibility = View.GONE
                    }

                    2 -> {
                        if (TextUtils.equals(TYPE_FREE_GIFT_REGION, mType)) {
                            tv.visibility = View.GONE
                        } else {
                            tv.visibility = View.VISIBLE
                            tv.setBackgroundResource(com.zalrezo.gundam.R.drawable.bm_shape_bg_color_dddddd_r22)
                        }
                    }
                }
                // A listener is set for every condition, but only condition 0 reacts to clicks.
                tv.setOnClickListener {
                    if (condition == 0) {
                        upgradeVip()
                    }
                }
            }
        }
    }


    /**
     * 一元特惠专区 的头部布局
     */
    private fun addHeadTextView(): View? {
        // When this returns null, loadSuccess adds no header.
        if (!BmGlideUtils.checkContext(activity)) {
            val headView = View.inflate(context, com.zalrezo.gundam.R.layout.item_one_yuan_vip_gift_head, null)
            val headContent = headView.findViewById<TextView>(com.zalrezo.gundam.R.id.tv_one_yuan_head_content)
            headContent.text = CommonUtils.fromHtml(getString(com.zalrezo.gundam.R.string.one_special_tips))
            return headView
        }
        return null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registration happens in onViewCreated, which can run again when the view is recreated,
        // but unregistration happens only in onDestroy. The guard stops a second register call for
        // the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Set in lazyInit from the arguments. It is both the view model's data id and the cache key.
     */
    private var mDataId: Int = 0
    private var mType: String? = null

    override fun lazyInit() {
        mDataId = arguments?.getInt(DATA_ID, 0) ?: 0
        mType = arguments?.getString(TYPE)
        viewModel.setDataId(mDataId)

        context?.let {
            //先读取缓存数据
            val cacheData = cacheVM.getCacheData(it, mDataId.toString())
            // The adapter is created only when a context exists. Until then giftAdapter stays
            // null, and getSelfAdapter returns null too.
            giftAdapter = FreeGiftOneYuanAdapter(cacheData, mType)

            // With cached rows the loading view is hidden at once. Without them it stays until the
            // server replies.
            if (cacheData != null && cacheData.size > 0) {
                //有缓存数据，取消页面的loadingView
                setShowLoadingView(false)
                Log.i("Better.Tan", "有缓存数据")
            }
        }


        //获取用户特权信息
        val curContext = context
        var user: SystemUserCache
        val userTmp = SystemUserCache.getSystemUserCache()
        // Falls back to an empty SystemUserCache when none is stored, so the parameter builder
        // always gets a user object.
        user = userTmp ?: SystemUserCache()
        val parameter = PublicParamsUtils.getNewParameter(curContext, user)
        viewModel.allPrivilege(parameter).observe(this) {
            if (it == null) {
                return@observe
            }
            val df = DecimalFormat("#.##")
            var vipValue = 0
            var nextValue = 0
            it.userExtend?.let {
                vipValue = it.vipValue
                // vipValue is in hundredths. It is divided by 100, truncated to two decimals, then
                // formatted with "#.##", so 12345 gives "123.45" and 1200 gives "12".
                userGrowthValue = df.format(
                    BigDecimal.valueOf(vipValue.toLong()).divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_DOWN)
                )
                totalRechargeStr = it.totalRechargeStr
            }

            val level = getCurrentVipLevel(vipValue, it.userVipLevels) //当前的vip等级
            val levels = it.userVipLevels
            // The entry at index level gives the next threshold. With nextValue 50000 and vipValue
            // 12345, growthValue is 500.00 - 123.45 = "376.55". If level is not below the list
            // size, growthValue keeps its previous value.
            if (levels != null && level < levels.size) {
                nextValue = levels[level]?.neededAmount ?: 0
                growthValue = df.format(
                    BigDecimal.valueOf(nextValue.toLong()).divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_DOWN)
                        .subtract(BigDecimal.valueOf(vipValue.toLong()).divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_DOWN))
                )
            }
        }


        // Called last, after mDataId, mType and giftAdapter have been set.
        super.lazyInit()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getSelfAdapter(): BaseQuickAdapter<AppInfoEntity, BaseViewHolder>? {
        // The route depends on the type the adapter reports, not on mType. In the free region,
        // condition 0 opens the upgrade dialog and any other condition claims a CDK. In the
        // one-yuan region, an unreceived bag with condition 1 opens payment, condition 0 opens the
        // upgrade dialog, and anything else does nothing.
        giftAdapter?.setOrderListener(object : FreeGiftOneYuanAdapter.OnGiftBagOrderListener {
            override fun giftBagOrder(giftBag: VipGiftBagEntity?, appId: Int, type: String?) {
                if (giftBag == null) {
                    return
                }
                if (TextUtils.equals(TYPE_FREE_GIFT_REGION, type)) {
                    if (giftBag.condition == 0) {
                        upgradeVip()
                    } else {
                        //领取cdk
                        val param = PublicParamsUtils.getPublicParams(context)
                        param["appId"] = appId.toString()
                        param["giftBagId"] = giftBag.id.toString()
                        // The result comes back through giftCdk, which observe watches and which
                        // triggers a refresh.
                        viewModel.getCdk(param)
                    }
                    return
                }

                //一元专区
                if (giftBag.receiveStatus != 1 && giftBag.condition == 1) {
                    //购买所需参数
                    val intent = Bundle().apply {
                        putLong("amount", giftBag.price)
                        putString("priceStr", giftBag.priceStr)
                        putInt("giftBagId", giftBag.id)
                    }
                    // The payment screen gets the price as a Long amount, its display string and
                    // the bag id.
                    startActivity(Intent(activity, SecurePaymentActivity::class.java).putExtras(intent))
                    return
                }
                if (giftBag.condition == 0) {
                    upgradeVip()
                }
            }

        })

        return giftAdapter
    }


    // 升级VIP
    private var mNeedRefreshPage: Boolean = false
    private var userGrowthValue: String? = null
    private var totalRechargeStr: String? = null
    private var growthValue: String? = null
    /**
     * The dialog shows totalRechargeStr, userGrowthValue and growthValue as lazyInit's privilege
     * request left them.
     */
    private fun upgradeVip() {
        context?.let {
            val builder = UpgradeVipDialog.Builder(it)
            val user = SystemUserCache.getSystemUserCache()
            builder.setUserIcon(user?.headUrl)
                .setUserName(user?.nikeName)
                .setCumulativeRecharge(
                    CommonUtils.fromHtml(
                        String.format(
                            getString(R.string.cumulative_recharge), totalRechargeStr, userGrowthValue
                        )
                    ), userGrowthValue
                )
                .setUpgradeInstructions(getString(com.zalrezo.gundam.R.string.upgrade_vip_gift), growthValue)
                .setBuyCardListener(DialogInterface.OnClickListener { dialog, which ->
                    mNeedRefreshPage = true
                    PageJumpUtil.jumpToPage(context, BmConstants.PURCHASE_MONTHLY_CARD, null)
                    dialog.dismiss()
                })
                .setRechargeListener(DialogInterface.OnClickListener { dialog, which ->
                    mNeedRefreshPage = true
                    dialog.dismiss()
                    val intent = Bundle()
                    val vipDayHandle = VipDayHandle()
                    if (vipDayHandle.isActivityStart) {
                        intent.putString("growthValue", vipDayHandle.getNeedRecharge(userGrowthValue))
                    } else {
                        intent.putString("growthValue", growthValue)
                    }
                    }).setCancelRechargeListener(DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                }).create().show()
        }
    }

    // 获取当前的vip等级
    private fun getCurrentVipLevel(vipValue: Int, listLevel: List<VipPricilegeBean.UserVipLevelsEntity>?): Int {
        // Returns the highest level whose neededAmount is not above vipValue, whatever the list
        // order. It returns 0 when the list is null or no tier is reached. For example, with tiers
        // (1, 1000), (2, 5000), (3, 20000) and vipValue 6000, the result is 2.
        var curLevel = 0
        if (listLevel != null) {
            for (levelsEntity in listLevel) {
                if (vipValue >= levelsEntity.neededAmount && curLevel < levelsEntity.level) {
                    curLevel = levelsEntity.level
                }
            }
        }
        return curLevel
    }

    override fun onResume() {
        super.onResume()
        if (mNeedRefreshPage) {  //从升级VIP弹窗跳转返回后，刷新页面
            // The flag is cleared before refreshing, so each return from the upgrade flow reloads
            // only once.
            mNeedRefreshPage = false
            showLoadingView()
            refresh()
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)    //刷新
    fun onEvent(event: ReceiveGiftEvent) {
        // The sticky event is removed so a later registration does not receive it again.
        EventBus.getDefault().removeStickyEvent(event)
        //免费专区 页面刷新
        if (event.type == 1 && event.isReceived && TextUtils.equals(TYPE_FREE_GIFT_REGION, mType)) {
            viewModel.refresh()
        }
    }

    override fun observe() {
        super.observe()

        viewModel.giftCdk.observe(this) {
            //领取礼包cdk返回
            if (it != null) {
                // Any non-null CDK result reloads the list, whatever its content.
                viewModel.refresh()
            }

        }

    }

    /**
     * This handler is not sticky and uses EventBus's default posting thread, so it runs on
     * whichever thread posted the event.
     */
    @Subscribe
    fun successfulPurchase(event: VipGiftBuySuccessEvent?) {
        // Only the one-yuan region reacts. It opens the bought page with the order number when the
        // event is present, then reloads the list.
        if (TextUtils.equals(TYPE_ONE_GIFT_REGION, mType)) { //一元特惠专区  购买成功后跳转已购页面
            val intent = Intent(activity, OneYuanBoughtActivity::class.java)
            if (event != null) {
                intent.putExtra("bmbOrderNo", event.bmbOrderNo)
            }
            startActivity(intent)
            showLoadingView()
            refresh()
        }
    }


    private var giftAdapter: FreeGiftOneYuanAdapter? = null
    override fun getRecyclerViewId(): Int {
        return com.zalrezo.gundam.R.id.recycler_view
    }

    override fun getRefreshLayoutId(): Int {
        return com.zalrezo.gundam.R.id.refresh_layout
    }

    override fun getLayoutId(): Int {
        return com.zalrezo.gundam.R.layout.fragment_free_gift_one_yuan
    }

    /**
     * This cache view model is scoped to the fragment. It holds the per-dataId list that lazyInit
     * reads and loadSuccess writes.
     */
    private val cacheVM by viewModels<CacheManagerVM>()

    override val viewModel: OneYuanColumnVM by viewModels()

    companion object {

        // These values are compared against mType, which comes from the TYPE argument.
        const val TYPE_ONE_GIFT_REGION = "one-gift-region"
        const val TYPE_FREE_GIFT_REGION = "free-gift-region"
        const val DATA_ID = "data_id"
        const val TYPE = "type"


        // Stores dataId and type in the arguments, which lazyInit reads later.
        fun newInstance(dataId: Int, type: String): FreeGiftOneYuanFragment {
            val frag = FreeGiftOneYuanFragment()
            val bundle = Bundle().apply {
                putInt(DATA_ID, dataId)
                putString(TYPE, type)
            }
            frag.arguments = bundle
            return frag
        }
    }

}
