/*
 * Shows one gift bag's details and lets the user claim it. initView reads the app, package, appId
 * and giftBagId extras. request sends the two ids to the view model on every onResume and after
 * each completed login. The detail observer stores the gift type and form and calls setGiftData,
 * which fills the text sections and styles the claim button through setTypeGiftData and one of two
 * list adapters. A claim tap runs receiveGift, which uses bagForm and mType to offer a download,
 * request a code, open a web page or show a toast. The code and recharge observers then disable
 * the button and post a sticky ReceiveGiftEvent.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.text.TextUtils
import android.view.View

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrezo.gundam.R
import com.lanberix.assistant.databinding.ActivityGiftDetailsBinding
import com.torvenix.bamenshenqi.download.bean.ObjectUtils
import com.torvenix.bamenshenqi.download.utils.BmNetWorkUtils
import com.torvenix.downframework.manage.BMDownloadManager
import com.torvenix.downframework.utils.BuildAppInfoBiz
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.zaldetec.kaifaban.guagua.activity.bt.adapter.GiftDetailsAccountAdapter
import com.zaldetec.kaifaban.guagua.activity.bt.adapter.GiftDetailsTrumpetAdapter
import com.zaldetec.kaifaban.guagua.activity.bt.entity.AppGiftCdkEntity
import com.zaldetec.kaifaban.guagua.activity.bt.entity.GiftDetailsEntity
import com.zaldetec.kaifaban.guagua.activity.bt.entity.RechargeGiftDetailsEntity
import com.zaldetec.kaifaban.guagua.activity.bt.event.ReceiveGiftEvent
import com.zaldetec.kaifaban.guagua.activity.bt.vm.appdetails.GiftDetailsVM
import com.drasalia.basecommonlib.base.BmBaseActivity
import com.drasalia.basecommonlib.base.DataBindingConfig
import com.drasalia.basecommonlib.bean.AppEntity
import com.drasalia.basecommonlib.bean.AppPackageEntity
import com.drasalia.basecommonlib.callback.ErrorCallback
import com.drasalia.basecommonlib.callback.LoadingCallback
import com.drasalia.basecommonlib.callback.TimeoutCallback
import com.drasalia.basecommonlib.constant.BmConstants
import com.drasalia.basecommonlib.download.utils.CommonUtils
import com.drasalia.basecommonlib.download.utils.SystemUserCache
import com.drasalia.basecommonlib.entity.LoginComplete
import com.drasalia.basecommonlib.utils.BMToast
import com.drasalia.basecommonlib.utils.PageJumpUtil
import com.drasalia.basecommonlib.utils.PublicParamsUtils
import com.drasalia.basecommonlib.utils.clickNoRepeat
import com.drasalia.basecommonlib.view.dialog.BMDialogUtils
import com.drasalia.basecommonlib.view.dialog.BmCommonDialog
import com.drasalia.downframework.data.entity.AppInfo

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 礼包详情
 */
@Route(path = "/userCenter/GiftDetailsActivity")
class GiftDetailsActivity : BmBaseActivity<ActivityGiftDetailsBinding>() {
    /**
     * View model whose giftDetails, giftCdk, rechargeGiftDetails and error LiveData are watched in
     * observe, and whose calls get the parameter maps built in request and receiveGift.
     */
    val viewModel: GiftDetailsVM by viewModels()
    private var accountAdapter: GiftDetailsAccountAdapter? = null
    private var mAdapter: GiftDetailsTrumpetAdapter? = null
    private var app: AppEntity? = null
    /**
     * Code currently shown to the user, set from the detail response or from a claim response; the
     * copy button does nothing while it is null or empty.
     */
    private var mCdk: String? = null
    /**
     * Wraps nestedView with loading, timeout and error states; it stays null until loadData
     * registers it, and each call on it uses ?. so it is skipped before then.
     */
    private var loadService: LoadService<*>? = null
    private var cm: ClipboardManager? = null
    private var appId = 0
    private var giftBagId = 0
    /**
     * Copied from the latest detail response and 0 before that; it picks the claim path in
     * receiveGift and which code view setGiftData shows.
     */
    private var bagForm = 0
    /**
     * Remaining stock, reset from remainNum on every detail load and lowered by one locally after
     * each successful code claim.
     */
    private var amount = 0
    /**
     * Gift type from the latest detail response, read by setGiftData, setTypeGiftData,
     * setAccountAdapter and receiveGift; it is 0 until details arrive.
     */
    private var mType = 0
    private var appPackage: AppPackageEntity? = null
    /**
     * Last complete detail response, kept so receiveGift can read applicationAvailableState and
     * the gift bag ids.
     */
    private var mGiftDetails: GiftDetailsEntity? = null
    override fun getLayoutId(): Int? {
        return R.layout.activity_gift_details
    }

    override fun initView() {
        // Registration here must be matched by the unregister in onDestroy, or the bus keeps a
        // reference to the finished activity.
        EventBus.getDefault().register(this)
        initActionBar()
        // The as? casts give null for a missing extra or one of another type; receiveGift then
        // skips the install dialog, and appInfo returns an empty AppInfo.
        app = intent.getSerializableExtra("app") as? AppEntity
        appPackage = intent.getSerializableExtra("appPackage") as? AppPackageEntity
        // Both ids arrive as string extras and go through CommonUtils.getStringToInt with 0 as the
        // default value.
        appId = CommonUtils.getStringToInt(intent.getStringExtra("appId"), 0)
        giftBagId = CommonUtils.getStringToInt(intent.getStringExtra("giftBagId"), 0)
    }

    private fun initActionBar() {
        binding?.actionBar?.setBackBtnResource(com.torvenix.shahe.R.drawable.back_black)
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.backBtn?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }

        })
        binding?.actionBar?.setMiddleTitle(
            getString(R.string.gift_detail),
            com.torvenix.shahe.R.color.black_000000
        )
    }

    /**
     * The recyclerView check only guards the block; it sets the layout manager and, while
     * loadService is still null, wraps nestedView in LoadSir, so repeated calls never wrap it
     * twice.
     */
    override fun loadData() {
        binding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(this)
            if (loadService == null) {
                loadService = LoadSir.getDefault().register(
                    binding?.nestedView,
                    Callback.OnReloadListener {
                        loadService?.showCallback(LoadingCallback::class.java)
                        request()
                    }
                )
            }
        }
        // Shows loading but does not request data; the first fetch comes from onResume.
        loadService?.showCallback(LoadingCallback::class.java)
        onClick()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so after a download, the web page or a login the
        // gift state is fetched again.
        request()
    }

    private fun onClick() {
        // clickNoRepeat with 1000 ms throttles repeated taps on the copy button.
        binding?.tvAppGiftCopy?.clickNoRepeat(1000L){
            if (!TextUtils.isEmpty(mCdk)) {

                cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // 创建普通字符型ClipData
                cm?.setPrimaryClip(
                    ClipData.newPlainText(
                        "text", binding?.tvAppGiftCode?.text.toString().trim())
                )

                BMDialogUtils.getDialogOneBtn(
                    this,
                    getString(R.string.gift_code_copy_success),
                    mCdk ?: "",
                    getString(R.string.confirm),
                    null
                ).show()

            }
        }


        binding?.itemBtnGiftReceive?.clickNoRepeat {
            // The claim stops here whenever SystemUserCache.tokenIsFail() reports true.
            if (SystemUserCache.tokenIsFail()) {
                return@clickNoRepeat
            }
            receiveGift()
        }
    }

    private fun request() {
        // Public parameters plus the two ids; for example appId 12 and giftBagId 34 add appId=12
        // and giftBagId=34 to the map.
        val map: MutableMap<String, Any> = PublicParamsUtils.getPublicParams(this)
        map["appId"] = appId
        map["giftBagId"] = giftBagId
        viewModel.giftDetails(map)
    }

    @Subscribe
    fun onEvent(event: LoginComplete) {
        // Only a completed login triggers a refetch, so the button state reflects the new user.
        if (event.complete) {
            request()
        }
    }

    override fun observe() {
        // Both the entity and its giftBag must be non-null. mType and bagForm are stored before
        // setGiftData because setGiftData and setTypeGiftData read them.
        viewModel.giftDetails.observe(this) { giftDetails: GiftDetailsEntity? ->
            val giftBag = giftDetails?.giftBag
            if (giftDetails != null && giftBag != null) {
                mGiftDetails = giftDetails
                mType = giftBag.type
                bagForm = giftBag.bagForm
                loadService?.showSuccess()
                setGiftData(giftDetails)
            } else {
                // No network shows the timeout view; otherwise a null result shows the generic
                // error view.
                if (!BmNetWorkUtils.isNetworkAvailable()) {
                    loadService?.showCallback(TimeoutCallback::class.java)
                } else {
                    loadService?.showCallback(ErrorCallback::class.java)
                }
            }

        }

        // On a non-null result the code becomes visible and copyable, and the button is greyed and
        // made unclickable.
        viewModel.giftCdk.observe(this) {appGiftCdk: AppGiftCdkEntity? ->
            dismissProgressDialog()
            if (appGiftCdk != null) {
                mCdk = appGiftCdk.cdk
                binding?.linearOrdinaryGift?.visibility = View.VISIBLE
                binding?.tvAppGiftCode?.text = appGiftCdk.cdk
                binding?.itemBtnGiftReceive?.setBackgroundResource(com.torvenix.shahe.R.drawable.bm_shape_bg_color_c4c4c4_r22)
                binding?.itemBtnGiftReceive?.text = getString(R.string.received_gift)
                binding?.itemBtnGiftReceive?.isClickable = false
                // The count shown is clamped at zero while amount itself may go negative; for
                // example amount 0 becomes -1 and the label shows 0.
                amount--
                binding?.itemGiftCount?.text = String.format(getString(R.string.left_num), amount.coerceAtLeast(0))
                val event = ReceiveGiftEvent(1)
                event.isReceived = true
                // The event is posted sticky with value 1, so subscribers that register later
                // still receive it.
                EventBus.getDefault().postSticky(event)
                // An empty code gets the receive_success toast, and a non-empty one the
                // received_gift toast.
                if (TextUtils.isEmpty(appGiftCdk.cdk)) {
                    BMToast.show(this, getString(R.string.receive_success))
                } else {
                    BMToast.show(this, getString(R.string.received_gift))

                }
            } else {
                // A null result shows only the network error toast; the button state is left as it
                // was.
                BMToast.show(this, com.torvenix.shahe.R.string.network_err)
            }
        }

        // Success greys the button, requests details again to refresh the page, and posts a sticky
        // event with value 2; a null result only dismisses the dialog.
        viewModel.rechargeGiftDetails.observe(this){ appGiftCdk: RechargeGiftDetailsEntity? ->
            dismissProgressDialog()
            if (appGiftCdk != null) {
                binding?.itemBtnGiftReceive?.setBackgroundResource(com.torvenix.shahe.R.drawable.bm_shape_bg_color_c4c4c4_r22)
                binding?.itemBtnGiftReceive?.text = getString(R.string.received_gift)
                binding?.itemBtnGiftReceive?.isClickable = false
                request()
                val event = ReceiveGiftEvent(2)
                event.isReceived = true
                EventBus.getDefault().postSticky(event)
            }
        }

        // Closes the progress dialog that receiveGift opens when a request fails through the error
        // stream.
        viewModel.error.observe(this){
            dismissProgressDialog()
        }
    }

    /**
     * 填充礼包详情数据
     *
     * @param giftDetails 礼包详情数据
     */
    private fun setGiftData(giftDetails: GiftDetailsEntity) {
        // Each optional section follows the same pattern: the title and text are shown for a
        // non-empty string and both are hidden otherwise, so a reload never leaves stale sections
        // visible.
        if (!TextUtils.isEmpty(giftDetails.requireStr)) {
            binding?.linearRequirement?.visibility = View.VISIBLE
            binding?.tvGiftMustSee?.visibility = View.VISIBLE
            binding?.tvGiftMustSee?.text = giftDetails.requireStr
        } else {
            binding?.linearRequirement?.visibility = View.GONE
            binding?.tvGiftMustSee?.visibility = View.GONE
        }
        val giftBag = giftDetails.giftBag
        if (giftBag != null) {
            if (!TextUtils.isEmpty(giftBag.introduction)) {
                binding?.titleDesc?.visibility = View.VISIBLE
                binding?.tvGiftDescMore?.visibility = View.VISIBLE
                binding?.tvGiftDescMore?.text = giftBag.introduction
            } else {
                binding?.titleDesc?.visibility = View.GONE
                binding?.tvGiftDescMore?.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(giftBag.remark)) {
                binding?.titleIntroduce?.visibility = View.VISIBLE
                binding?.txtIntroduce?.visibility = View.VISIBLE
                binding?.txtIntroduce?.text = giftBag.remark
            } else {
                binding?.titleIntroduce?.visibility = View.GONE
                binding?.txtIntroduce?.visibility = View.GONE
            }
            // amount is reset here before any branch reads it, which overrides the local
            // decrements made after earlier claims.
            amount = giftBag.remainNum
            // Types 1 and 3 hide the count and always style the button. For other types stock
            // gates it: with remainNum 0, receiveState 3 still goes to setTypeGiftData, and any
            // other state shows the disabled no-stock button.
            if (1 == mType || 3 == mType) {
                setTypeGiftData(giftDetails)
                binding?.titleCount?.visibility = View.GONE
                binding?.itemGiftCount?.visibility = View.GONE
            } else {
                binding?.titleCount?.visibility = View.VISIBLE
                binding?.itemGiftCount?.visibility = View.VISIBLE
                binding?.itemGiftCount?.text = amount.toString()
                if (amount > BmConstants.COMMON_ZERO) {
                    setTypeGiftData(giftDetails)
                } else {
                    // 库存为零时，领取状态为 3 的礼包仍按类型显示按钮
                    if (giftDetails.receiveState == 3) {
                        setTypeGiftData(giftDetails)
                    } else {
                        binding?.itemBtnGiftReceive?.isClickable = false
                        binding?.itemBtnGiftReceive?.setBackgroundResource(R.drawable.no_stock_gift_bg)
                        binding?.itemBtnGiftReceive?.text = getString(R.string.no_stock_gift)
                        binding?.itemBtnGiftReceive?.setTextColor(ContextCompat.getColor(this, com.torvenix.shahe.R.color.color_C4C4C4))
                    }
                }
            }
            // Forms 1, 8 and 9 show a single code when cdk is non-empty and hide the list. Other
            // forms show the child-account code list. This runs after setTypeGiftData, so a
            // non-empty child list replaces any account adapter set there.
            if (1 == bagForm || 8 == bagForm || 9 == bagForm) {
                if (!TextUtils.isEmpty(giftDetails.cdk)) {
                    mCdk = giftDetails.cdk
                    binding?.tvAppGiftCode?.text = giftDetails.cdk
                    binding?.linearOrdinaryGift?.visibility = View.VISIBLE
                    binding?.recyclerView?.visibility = View.GONE
                }
            } else {
                if (!ObjectUtils.isEmpty(giftDetails.childUserCdkList) && (giftDetails.childUserCdkList?.size ?: 0) > 0) {
                    // The remark is passed as the adapter's usage text, or "" when giftBag is
                    // empty or its remark is null.
                    setTrumpetAdapter(if (ObjectUtils.isEmpty(giftDetails.giftBag)) "" else giftDetails.giftBag?.remark ?: "", giftDetails.childUserCdkList)
                    binding?.linearOrdinaryGift?.visibility = View.GONE
                }
            }
        }
        if (!TextUtils.isEmpty(giftDetails.validityStr)) {
            binding?.titleValidate?.visibility = View.VISIBLE
            binding?.tvGiftValidate?.visibility = View.VISIBLE
            binding?.tvGiftValidate?.text = giftDetails.validityStr
        } else {
            binding?.titleValidate?.visibility = View.GONE
            binding?.tvGiftValidate?.visibility = View.GONE
        }
    }

    /**
     * 根据礼包类型和领取状态设置领取按钮
     * @param giftDetails 礼包详情数据
     */
    private fun setTypeGiftData(giftDetails: GiftDetailsEntity) {
        // Type 3 styles the button from applicationAvailableState and hides the single-code row;
        // every other type styles it from receiveState. In state 3 the button is also made
        // unclickable, and it is the only branch here that disables clicks.
        if (3 == mType) {
            when (giftDetails.applicationAvailableState) {
                1 -> {
                    binding?.itemBtnGiftReceive?.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r22)
                    binding?.itemBtnGiftReceive?.text = getString(R.string.receive_gift_kefu)
                }
                3 -> {
                    binding?.itemBtnGiftReceive?.setBackgroundResource(com.torvenix.shahe.R.drawable.bm_shape_bg_color_c4c4c4_r22)
                    binding?.itemBtnGiftReceive?.text = getString(R.string.received_gift_kefu)
                }
                else -> {
                    binding?.itemBtnGiftReceive?.setBackgroundResource(com.torvenix.shahe.R.drawable.bm_shape_bg_color_c4c4c4_r22)
                    binding?.itemBtnGiftReceive?.text = getString(R.string.receive_gift_kefu)
                }
            }
            binding?.linearOrdinaryGift?.visibility = View.GONE
            // The application record list is shown only when it has at least one entry.
            if (giftDetails.applicationRecordList != null && (giftDetails.applicationRecordList?.size ?: 0) > 0) {
                setAccountAdapter(giftDetails)
            }
        } else {
            when (giftDetails.receiveState) {
                1 -> {
                    binding?.itemBtnGiftReceive?.setBackgroundResource(com.torvenix.shahe.R.drawable.bm_shape_bg_color_ff5343_r22)
                    binding?.itemBtnGiftReceive?.text = getString(R.string.detail_receive_gift)
                }
                3 -> {
                    binding?.itemBtnGiftReceive?.setBackgroundResource(com.torvenix.shahe.R.drawable.bm_shape_bg_color_909090_r22)
                    binding?.itemBtnGiftReceive?.isClickable = false
                    binding?.itemBtnGiftReceive?.text = getString(R.string.received_gift)
                }
                else -> {
                    binding?.itemBtnGiftReceive?.setBackgroundResource(com.torvenix.shahe.R.drawable.bm_shape_bg_color_909090_r22)
                    binding?.itemBtnGiftReceive?.text = getString(R.string.receive_gift)
                }
            }
        }
        // White text is applied on every path, replacing the grey text set by the no-stock branch
        // on an earlier load.
        binding?.itemBtnGiftReceive?.setTextColor(ContextCompat.getColor(this, com.torvenix.shahe.R.color.color_ffffff))
    }

    /**
     * 领取码礼包
     *
     * @param remarks   使用说明
     * @param userCdkList 小号领取码列表
     */
    private fun setTrumpetAdapter(remarks: String, userCdkList: List<GiftDetailsEntity.ChildUserCdkListEntity>?) {
        // A new adapter is built on each detail load with null initial data; the list is then set
        // through setList.
        mAdapter = GiftDetailsTrumpetAdapter(null, remarks)
        binding?.recyclerView?.adapter = mAdapter
        mAdapter?.setList(userCdkList)
        binding?.recyclerView?.visibility = View.VISIBLE
    }

    /**
     * 设置申请记录适配器
     * @param giftDetails 礼包详情数据
     */
    private fun setAccountAdapter(giftDetails: GiftDetailsEntity) {
        // The adapter gets the gift type and the gift bag's appId, or COMMON_ZERO when giftBag is
        // null.
        accountAdapter = GiftDetailsAccountAdapter(null, mType, giftDetails.giftBag?.appId ?: BmConstants.COMMON_ZERO)
        binding?.recyclerView?.adapter = accountAdapter
        accountAdapter?.setList(giftDetails.applicationRecordList)
        binding?.recyclerView?.visibility = View.VISIBLE
    }

    /**
     * 领取礼包
     */
    private fun receiveGift() {

        // For form 1 with the app not installed and both extras present, a two-button dialog
        // replaces the claim. On sum 3 it shows a hint if the built AppInfo has state 2; otherwise
        // it starts the download and finishes. If either extra is missing, it falls through to the
        // code request.
        if (bagForm == 1) {
            if (!BMDownloadManager.isAppInstalled(this, appPackage?.packageName)) {
                if (appPackage != null && app != null) {
                    BMDialogUtils.getDialogTwoBtn(this,getString( R.string.gift_message), getString(com.torvenix.shahe.R.string.cancel), getString(com.torvenix.shahe.R.string.fine), object :
                        BmCommonDialog.OnDialogClickListener {
                        override fun onViewClick(dialog: BmCommonDialog?, sum: Int) {
                            if(sum==3){
                                val localInfo = appInfo
                                if (localInfo != null && localInfo.state == 2) {
                                    BMToast.show(this@GiftDetailsActivity, getString(R.string.downloadhint))
                                    return
                                }
                                BuildAppInfoBiz.startDownload(this@GiftDetailsActivity, localInfo, null, null)
                                finish()
                            }
                        }
                    }).show()
                    return
                }
            }
        }
        val params: MutableMap<String, Any> = PublicParamsUtils.getPublicParams(this)
        params["appId"] = appId
        params["giftBagId"] = giftBagId
        // bagForm is checked before mType, so forms 1, 6 and 8 always request a code whatever the
        // type. Each progress dialog shown here is dismissed in the giftCdk, rechargeGiftDetails
        // or error observers.
        if (1 == bagForm || 6 == bagForm || 8 == bagForm) {
            showProgressDialog(getString(R.string.requesting))
            viewModel.getGiftCdk(params)
        } else if (mType == 3) {
            // Type 3 with applicationAvailableState 1 opens the rebate web page with the gift bag
            // id and app id, each COMMON_ZERO when missing. State 2 shows a toast, and any other
            // state does nothing.
            if (mGiftDetails != null && mGiftDetails?.applicationAvailableState == 1) {
                PageJumpUtil.applyRebateWebview(
                    this,
                    1,
                    if (mGiftDetails != null && mGiftDetails?.giftBag != null) mGiftDetails?.giftBag?.id ?: BmConstants.COMMON_ZERO else BmConstants.COMMON_ZERO,
                    if (mGiftDetails != null && mGiftDetails?.giftBag != null) mGiftDetails?.giftBag?.appId ?: BmConstants.COMMON_ZERO else BmConstants.COMMON_ZERO
                )
            } else {
                if (mGiftDetails != null && mGiftDetails?.applicationAvailableState == 2) {
                    BMToast.show(this, getString(R.string.no_receive_qualifications))
                }
            }
        } else if (mType == 1 || mType == 2) {
            showProgressDialog(getString(R.string.requesting))
            viewModel.receiveGift(params)
        } else {
            BMToast.show(this, getString(R.string.no_receive_qualifications))
        }
    }

    override fun getClassName(): String {
        // The tracked screen name is the gift detail title string, not the class name.
        return getString(R.string.gift_detail)
    }

    override fun getDataBindingConfig(): DataBindingConfig? {
        // The layout id from getLayoutId and the view model are handed to the base class's data
        // binding.
        return DataBindingConfig(layoutId, viewModel)
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

    }


    /**
     * Recomputed on every read. It builds AppInfo from the package and the app's name, icon and
     * startMode (0 when null), and returns a new empty AppInfo when either extra is missing.
     */
    private val appInfo: AppInfo?
        get() {
            val appPackage = appPackage
            return if (appPackage != null && app != null) {
                BuildAppInfoBiz.initAppInfo(appPackage, app?.name, app?.icon, app?.startMode ?: 0)
            } else AppInfo()
        }
}
