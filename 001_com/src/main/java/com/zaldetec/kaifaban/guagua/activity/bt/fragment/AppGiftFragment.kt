/*
 * Shows one app's gift bags in a list, lets the user open a gift's details or claim its code, and
 * switches the list between loading, empty, error and data states. getInstance packs app and
 * appPackage into the arguments. onViewCreated reads them back, builds the adapter, shows a
 * loading page and calls requestData. The appGift observer refills appGiftContentList, adds a
 * remark footer and posts a GiftCountEvent. Claiming a gift stores the tapped row in giftPosition
 * before calling viewModel.getCdk, and the giftCdk observer writes the returned code into that
 * row. A sticky ReceiveGiftEvent sets successfulClaim, and the next onResume then reloads the list
 * once.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zalrezo.gundam.R
import com.lanberix.assistant.databinding.FragmentAppGiftBinding
import com.torvenix.bamenshenqi.download.bean.ObjectUtils
import com.torvenix.bamenshenqi.download.utils.BmNetWorkUtils
import com.torvenix.downframework.manage.BMDownloadManager
import com.torvenix.downframework.utils.AppUtil
import com.torvenix.downframework.utils.BuildAppInfoBiz
import com.zaldetec.kaifaban.guagua.activity.bt.activity.GiftDetailsActivity
import com.zaldetec.kaifaban.guagua.activity.bt.adapter.AppGiftAdapter
import com.zaldetec.kaifaban.guagua.activity.bt.entity.AppGiftCdkEntity
import com.zaldetec.kaifaban.guagua.activity.bt.entity.appdeta.GameGiftEntity
import com.zaldetec.kaifaban.guagua.activity.bt.entity.appdeta.GiftBagVoListEntity
import com.zaldetec.kaifaban.guagua.activity.bt.event.GiftCountEvent
import com.zaldetec.kaifaban.guagua.activity.bt.event.ReceiveGiftEvent
import com.zaldetec.kaifaban.guagua.activity.bt.vm.appdetails.AppGiftVM
import com.drasalia.basecommonlib.base.DataBindingConfig
import com.drasalia.basecommonlib.base.fragment.BaseVmFragment
import com.drasalia.basecommonlib.bean.AppEntity
import com.drasalia.basecommonlib.bean.AppPackageEntity
import com.drasalia.basecommonlib.constant.BmConstants
import com.drasalia.basecommonlib.download.utils.SystemUserCache
import com.drasalia.basecommonlib.forum.event.NotifyExceptionEvent
import com.drasalia.basecommonlib.sandbox.SandBox32And64Util
import com.drasalia.basecommonlib.utils.BMToast
import com.drasalia.basecommonlib.utils.BmGlideUtils
import com.drasalia.basecommonlib.utils.CheckVersionUtil
import com.drasalia.basecommonlib.utils.PublicParamsUtils
import com.drasalia.basecommonlib.view.dialog.BMDialogUtils
import com.drasalia.basecommonlib.view.dialog.BmCommonDialog
import com.drasalia.downframework.data.entity.AppInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.Serializable

/**
 * The fragment is its own row-click and child-click listener, so the adapter sends both whole-row
 * taps and claim-button taps back here.
 */
class AppGiftFragment : BaseVmFragment<FragmentAppGiftBinding>(),OnItemClickListener,OnItemChildClickListener {

    /**
     * Scoped to this fragment by viewModels; its appGift and giftCdk LiveData are observed in
     * observe(), and it is also handed to DataBindingConfig.
     */
    val viewModel by viewModels<AppGiftVM>()
    private var mAdapter: AppGiftAdapter? = null
    private var app: AppEntity? = null
    private var appPackage: AppPackageEntity? = null
    /**
     * Mirrors the rows given to the adapter and is indexed by adapter position in the click
     * handlers and the giftCdk observer, so its order must match the adapter's.
     */
    private var appGiftContentList: MutableList<GiftBagVoListEntity>? = null
    /**
     * Captured when the user agrees to install the app, then read by appDownload and
     * BuildAppInfoBiz.startDownload.
     */
    private var info: AppInfo? = null
    /**
     * Set by onEvent and consumed and cleared in onResume, so that one successful claim triggers
     * exactly one reload.
     */
    private var successfulClaim: Boolean = false






    override fun getLayoutId(): Int {
        return R.layout.fragment_app_gift
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // EventBus throws if the same subscriber registers twice, so the check keeps a recreated
        // view from registering this fragment again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        appGiftContentList = ArrayList()
        val bundle = arguments
        if (bundle != null) {
            // The keys must match those written in getInstance; a missing entry leaves the field
            // null.
            app = bundle.getSerializable("app") as AppEntity?
            appPackage = bundle.getSerializable("appPackage") as AppPackageEntity?
        }
        // Order matters: showLoadingView works through mAdapter, so initView must create the
        // adapter first.
        initView()
        showLoadingView()
        requestData()
    }

    private fun initView(){
        baseBinding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(this@AppGiftFragment.context)
            // The adapter starts with no data; rows arrive later through setList in the appGift
            // observer.
            mAdapter = AppGiftAdapter(null)
            // Only the claim button is registered, so onItemChildClick fires for that view alone.
            mAdapter?.addChildClickViewIds(R.id.item_btn_gift_receive)
            adapter = mAdapter
            mAdapter?.setOnItemClickListener(this@AppGiftFragment)
            mAdapter?.setOnItemChildClickListener(this@AppGiftFragment)
        }

    }
    /***
     *请求数据
     */
    fun requestData() {
        // With no context (fragment detached) no request is sent and the loading page stays.
        context?.let {
            val baseMap = PublicParamsUtils.getPublicParams(it)
            // If app is null, app?.id is null and toString() yields the text "null", which is then
            // sent as appId.
            baseMap["appId"] = app?.id.toString()
            baseMap["versionCode"] = CheckVersionUtil.getVersionCode(it)
            viewModel.getAppGiftList(baseMap)
        }

    }
    /**
     *监听livedata
     */
    override fun observe() {
        with(viewModel){
            appGift.observe(this@AppGiftFragment,object: Observer<GameGiftEntity?> {
                override fun onChanged(appGiftData: GameGiftEntity?) {
                    // Clearing first makes a reload replace the rows instead of appending to them.
                    appGiftContentList?.clear()
                    if (appGiftData != null) {
                        val redDot = appGiftData.giftBagRedDot
                        val appGiftBagList = appGiftData.giftBagVoList
                        if (!appGiftBagList.isNullOrEmpty()) {
                            appGiftContentList?.addAll(appGiftBagList)
                            mAdapter?.setList(appGiftContentList)
                            // Footers are removed before any new one is added, so repeated loads
                            // never stack several remark footers.
                            mAdapter?.removeAllFooterView()
                            // The footer text comes from the first gift's remark only; a missing
                            // remark becomes an empty string and no footer is added.
                            val remark = appGiftContentList?.firstOrNull()?.giftBag?.remark ?: ""
                            // The footer is added only when BmGlideUtils.checkContext(activity)
                            // returns false.
                            if (!TextUtils.isEmpty(remark) && !BmGlideUtils.checkContext(activity)) {
                                mAdapter?.addFooterView(addTextView(remark))
                            }
                        } else {
                            showNoDataView()
                        }
                        // The red-dot event carries the dot's code (or "" if null) and true only
                        // when redDot.state equals COMMON_ZERO; every other case posts an empty
                        // code with false.
                        if (!ObjectUtils.isEmpty(redDot) && redDot != null && redDot.state == BmConstants.COMMON_ZERO) {
                            EventBus.getDefault()
                                .post(GiftCountEvent(redDot.code ?: "", true))
                        } else {
                            EventBus.getDefault().post(GiftCountEvent("", false))
                        }
                    } else {
                        // A null result counts as a failure: the badge is cleared, and the network
                        // check decides between the network-error page and the generic failure
                        // page.
                        EventBus.getDefault().post(GiftCountEvent("", false))
                        if (!BmNetWorkUtils.isNetworkAvailable()) {
                            showNetWorkError()
                        } else {
                            showErrorView()
                        }
                    }
                }
            })
            giftCdk.observe(this@AppGiftFragment,object :Observer<AppGiftCdkEntity?>{
                override fun onChanged(data: AppGiftCdkEntity?) {
                    if (data != null) {
                        // giftPosition was set by the claim tap before getCdk was called. For
                        // example, a claimed row with remainNum 10 gets its cdk filled in and
                        // shows 9.
                        appGiftContentList?.get(giftPosition)?.cdk = data.cdk
                        appGiftContentList?.get(giftPosition)?.giftBag?.let { it.remainNum = it.remainNum - 1 }
                    }
                    // The list is redrawn even when data is null, so the claim button leaves its
                    // pressed state either way.
                    mAdapter?.notifyDataSetChanged()
                }
            })
        }


    }
    var giftPosition: Int = 0

    /**
     * 加载中View
     */
    fun showLoadingView() {
        baseBinding?.recyclerView?.let {
             // The parent is used only for layout params; attachToRoot is false because the
             // adapter places the view itself.
             val inflater = layoutInflater
            val parent = it.parent as ViewGroup
            val loadingView: View =
                inflater.inflate(com.torvenix.shahe.R.layout.view_default_page_loading, parent, false)
            setEmptyView(loadingView)
        }

    }

    private fun showErrorView() {
        // Returns quietly when the fragment has no activity, leaving the current page in place.
        val activity = activity ?: return
        baseBinding?.recyclerView?.let {
            val inflater = LayoutInflater.from(activity)
            val parent = it.parent as ViewGroup
            val view = inflater.inflate(com.torvenix.shahe.R.layout.view_default_page_load_failure, parent, false)
            setEmptyView(view)
            // Retry repeats the start-up sequence of a loading page followed by a fresh request.
            view.findViewById<TextView>(com.torvenix.shahe.R.id.id_tv_defaultPage_loadFailure_reTry)
                .setOnClickListener {
                    showLoadingView()
                    requestData()
                }
        }
    }
    private fun showNoDataView() {
        activity?.let {
            baseBinding?.recyclerView?.let {
                recyclerView->
                val inflater = LayoutInflater.from(it)
                val parent = recyclerView.parent as ViewGroup
                val view = inflater.inflate(com.torvenix.shahe.R.layout.view_default_page_no_data, parent, false)
                setEmptyView(view)
            }
        }
    }

    private fun showNetWorkError() {
        activity?.let {
            baseBinding?.recyclerView?.let {
                recyclerView->
                val inflater = LayoutInflater.from(it)
                val parent = recyclerView.parent as ViewGroup
                val view = inflater.inflate(com.torvenix.shahe.R.layout.view_default_page_net_work_error, parent, false)
                setEmptyView(view)
                view.findViewById<TextView>(com.torvenix.shahe.R.id.id_tv_defaultPage_loadFailure_reTry)
                    .setOnClickListener {
                        showLoadingView()
                        requestData()
                    }
            }
        }
    }

    private fun setEmptyView(view: View) {
        mAdapter?.run {
            // The adapter data is cleared first, because its empty view shows only when there are
            // no rows.
            data.clear()
            notifyDataSetChanged()
            setEmptyView(view)
            //翻页设置
            loadMoreModule.isEnableLoadMore = true
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(layoutId, viewModel)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val intent = Intent(activity, GiftDetailsActivity::class.java)
        // Like requestData, a null app yields the text "null" for appId and giftBagId.
        intent.putExtra("appId", app?.id.toString())
        intent.putExtra("app", app)
        intent.putExtra("appPackage", appPackage)
        // Looks up the tapped row in appGiftContentList, which relies on it matching the adapter's
        // order.
        intent.putExtra("giftBagId", appGiftContentList?.get(position)?.giftBag?.id.toString())
        startActivity(intent)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.item_btn_gift_receive) {
            // Reads the row from the adapter's own data, not from appGiftContentList.
            val appGiftEntity = (adapter.data)[position] as GiftBagVoListEntity
            // bagType falls back to 0 when bagForm is null and to 1 when the entity counts as
            // empty; only bagType 1 leads to the install check below.
            val bagType: Int = if (!ObjectUtils.isEmpty(appGiftEntity)) {
                appGiftEntity.giftBag?.bagForm?:0
            } else {
                1
            }
            // An install found either by BMDownloadManager or in the sandbox skips the dialog and
            // lets the claim go ahead.
            if (bagType == 1 && !BMDownloadManager.isAppInstalled(
                    activity,
                    appPackage?.packageName
                ) && !SandBox32And64Util.isAppInstalled(appPackage?.packageName)
            ) {
                val context =activity
                if (context != null) {
                    BMDialogUtils.getDialogTwoBtn(context, "领取礼包需要安装该应用，是否立即安装?", "取消", "好的", object : BmCommonDialog.OnDialogClickListener {
                        override fun onViewClick(dialog: BmCommonDialog?, sum: Int) {
                            // Only button code 3 starts the install path; any other code does
                            // nothing here.
                            if (sum == 3) {
                                // appInfo is a getter, so each read builds a new AppInfo; storing
                                // it in info keeps one object for appDownload and startDownload.
                                info = appInfo
                                appDownload()
                                // appDownload has already shown a toast for state 2, so a download
                                // is started only for any other state.
                                if (info?.state != 2) {
                                    BuildAppInfoBiz.startDownload(activity, info, null, null)
                                }
                            }
                        }

                    }).show()
                }
                // The claim is not sent; the user must tap again once the app is installed.
                return
            }
            // With an invalid token the claim stops here, and no message is shown by this method.
            if (SystemUserCache.tokenIsFail()) {
                return
            }
            // Recorded before the request so the giftCdk observer knows which row the code belongs
            // to.
            giftPosition = position
            val listGiftBagVoListEntity: GiftBagVoListEntity? = appGiftContentList?.get(position)
            if (listGiftBagVoListEntity != null) {
                // The local context above lives only inside the if block, so this call uses the
                // fragment's context.
                val baseMap = PublicParamsUtils.getPublicParams(context)
                baseMap["appId"] = listGiftBagVoListEntity.giftBag?.appId.toString()
                baseMap["giftBagId"] = (listGiftBagVoListEntity.giftBag?.id).toString()
                viewModel.getCdk(baseMap)

            }
        }
    }

    /**
     * Sticky delivery hands over an event posted before this fragment registered; removing it
     * makes sure it is handled only once.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: ReceiveGiftEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        // Only events with type 1 and isReceived set mark the list for a reload.
        if (event.type == 1 && event.isReceived) {
            successfulClaim = true
        }
    }

    fun appDownload() {
        // Does nothing when info is null.
        if (info != null) {
            // For state 2 it shows the download hint and returns.
            if (info!!.state == 2) {
                BMToast.show(activity, getString(R.string.downloadhint))
                return
            }
            // For appstatus 2, if the package is found neither installed nor in the sandbox, it
            // shows a reinstall message, resets appstatus to 0 and posts a sticky
            // NotifyExceptionEvent carrying info.
            if (info!!.appstatus == 2) {
                val isInstalled = AppUtil.isInstalled(activity, info!!.apppackagename)
                val isInstalled64Sand =
                    SandBox32And64Util.isAppInstalled(info!!.apppackagename)
                if (!isInstalled && !isInstalled64Sand) {
                    BMToast.show(activity, "发现您已经卸载该应用，请重新安装")
                    info!!.appstatus = 0
                    EventBus.getDefault()
                        .postSticky(NotifyExceptionEvent(info))
                }
            }
        }
    }

    private fun addTextView(remark: String): View {
        // Inflated with a null parent, so the root's layout_ attributes are ignored once the view
        // is added as a footer.
        val view = View.inflate(context, R.layout.gift_instructions_text, null)
        val tvIntroduction = view.findViewById<TextView>(R.id.tv_instructions)
        tvIntroduction.text = remark
        return view
    }

    private val appInfo: AppInfo
        get() {
            val appPackage = appPackage
            // Returns an empty AppInfo when either appPackage or app is missing; otherwise builds
            // one from the package plus the app's name, icon and startMode (0 when null).
            return if (appPackage == null || app == null) {
                AppInfo()
            } else {
                BuildAppInfoBiz.initAppInfo(
                    appPackage,
                    app?.name,
                    app?.icon,
                    app?.startMode ?: 0
                )
            }
        }

    override fun onResume() {
        super.onResume()
        // Reloads only after a claim reported through ReceiveGiftEvent, then clears the flag so
        // later resumes skip the request.
        if (successfulClaim) {
            requestData()
            successfulClaim = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters in onDestroy instead of onDestroyView, which is why onViewCreated checks
        // isRegistered before registering.
        EventBus.getDefault().unregister(this)
    }


    companion object {
        /**
         * Builds the fragment through arguments so the entities are restored in onViewCreated;
         * both go in as Serializable and may be null.
         */
        fun getInstance(
            app: AppEntity?,
            appPackage: AppPackageEntity?
        ): AppGiftFragment {
            val fragment = AppGiftFragment()
            val bundle = Bundle()
            bundle.putSerializable("app", app as Serializable?)
            bundle.putSerializable("appPackage", appPackage as Serializable?)
            fragment.arguments = bundle
            return fragment
        }

        const val TYPE_ORDINARY_GIFT = 1 // 普通礼包
        const val TYPE_EXCLUSIVE_GIFT = 2 // 专享礼包
        const val TYPE_NO_CODE_GIFT = 3 // 免码礼包
    }
}
