/*
 * Shows a game's recharge gift list and lets the user open a gift's details or claim it.
 * onViewCreated reads the app and package from the arguments, builds the adapter, shows a loading
 * placeholder and asks the view model for the list. observe() then reacts to three LiveData
 * streams: the gift list, the claim result and errors. Loading, empty and error states replace the
 * adapter's rows with a placeholder view, and retry buttons run the request again. A sticky
 * ReceiveGiftEvent can set a flag that makes the next onResume reload the list once.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zalrezo.gundam.R
import com.lanberix.assistant.databinding.FragmentAppRechargeGiftBinding
import com.torvenix.bamenshenqi.download.utils.BmNetWorkUtils
import com.zaldetec.kaifaban.guagua.activity.bt.activity.GiftDetailsActivity
import com.zaldetec.kaifaban.guagua.activity.bt.adapter.AppRechargeGiftAdapter
import com.zaldetec.kaifaban.guagua.activity.bt.entity.appdeta.RechargeGiftListEntity
import com.zaldetec.kaifaban.guagua.activity.bt.event.ReceiveGiftEvent
import com.zaldetec.kaifaban.guagua.activity.bt.vm.appdetails.AppRechargeGiftVM
import com.drasalia.basecommonlib.base.DataBindingConfig
import com.drasalia.basecommonlib.base.fragment.BaseVmFragment
import com.drasalia.basecommonlib.bean.AppEntity
import com.drasalia.basecommonlib.bean.AppPackageEntity
import com.drasalia.basecommonlib.constant.BmConstants
import com.drasalia.basecommonlib.download.utils.SystemUserCache
import com.drasalia.basecommonlib.utils.BMToast
import com.drasalia.basecommonlib.utils.PageJumpUtil
import com.drasalia.basecommonlib.utils.PublicParamsUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 充值福利
 * @property app AppEntity?
 * @property appPackage AppPackageEntity?
 * @property mAdapter AppRechargeGiftAdapter?
 * @property mGiftListEntity MutableList<RechargeGiftListEntity>?
 * @property successfulClaim Boolean
 * @property viewModel AppRechargeGiftVM
 */
class AppRechargeGiftFragment
    :
    BaseVmFragment<FragmentAppRechargeGiftBinding>(),
    OnItemClickListener,
    OnItemChildClickListener {

    // These codes are compared against both giftBag.type and applicationAvailableState, so the
    // same number means different things in each field. For example, a gift of type 3 goes through
    // the application flow.
    companion object {
        const val TYPE_HIGHLIGHT_APPLICATION = 1
        const val TYPE_GREY_APPLICATION = 2
        const val TYPE_GREY_APPLIED = 3
        /**
         * Stores both values as serializable arguments under the keys "app" and "appPackage",
         * which onViewCreated reads back with the same keys. Either value may be null.
         */
        fun getInstance(app: AppEntity?, appPackage: AppPackageEntity?): AppRechargeGiftFragment {
            return AppRechargeGiftFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("app", app)
                    putSerializable("appPackage", appPackage)
                }
            }
        }
    }

    // Holds the rows most recently delivered by the view model, so that click positions can be
    // mapped back to their entities.
    private var mGiftListEntity : MutableList<RechargeGiftListEntity>? = null

    // 游戏详情
    private var app: AppEntity? = null

    private var appPackage: AppPackageEntity? = null

    val viewModel by viewModels<AppRechargeGiftVM>()

    // Set by onEvent and consumed by onResume, which reloads the list once and then clears the
    // flag.
    private var successfulClaim : Boolean = false

    private var mAdapter: AppRechargeGiftAdapter? = null

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(layoutId,viewModel)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_app_recharge_gift
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Checked first because EventBus rejects registering the same subscriber twice. The
        // matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        val bundle = this.arguments
        if (bundle != null) {
            app = bundle.getSerializable("app") as AppEntity?
            appPackage = bundle.getSerializable("appPackage") as AppPackageEntity?
        }
        mGiftListEntity = arrayListOf()
        initView()
        // initView must run before showLoadingView, because setEmptyView returns without effect
        // while mAdapter is still null.
        showLoadingView()
        requestData()
    }

    private fun initView(){
        baseBinding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(context)
            mAdapter = AppRechargeGiftAdapter(null)
            mAdapter?.addChildClickViewIds(R.id.item_btn_gift_receive)
            it.adapter = mAdapter
            mAdapter?.setOnItemClickListener(this)
            mAdapter?.setOnItemChildClickListener(this)
        }

    }

    /**
     * 数据列表
     */
    fun requestData(){
        val map = PublicParamsUtils.getPublicParams(context)
        // Without an app, the id falls back to the shared zero constant.
        map["appId"] = app?.id ?: BmConstants.COMMON_ZERO
        viewModel.rechargeBagList(map)
    }

    override fun observe() {
        mGiftListEntity?.clear()
        // A null list means the request failed, and network availability picks the network-error
        // or generic-error placeholder. An empty list shows the no-data placeholder instead.
        viewModel.rechargeGift.observe(this) {
            it?.let {
                if (it.size == BmConstants.COMMON_ZERO) {
                    showNoDataView()
                } else {
                    mGiftListEntity = it
                    mAdapter?.setList(it)
                    mAdapter?.removeAllFooterView()
                    // Footers are removed first so that reloads do not stack them. The footer
                    // shows only the first entry's remark, or empty text if that remark is null.
                    mAdapter?.addFooterView(addTextView(it[0].giftBag?.remark ?: ""))
                }
            } ?: let {
                if (!BmNetWorkUtils.isNetworkAvailable()) {
                    showNetWorkError()
                } else {
                    showErrorView()
                }
            }
        }

        // A non-null entity counts as a successful claim, and the list is requested again to show
        // the new state. A null entity shows the network error text. Both paths close the dialog
        // opened in onItemChildClick.
        viewModel.giftDetails.observe(this) { entity ->
            dismissProgressDialog()
            context?.let {
                if (entity != null) {
                    requestData()
                    BMToast.show(it,"领取成功")
                }else{
                    BMToast.show(it, com.torvenix.shahe.R.string.network_err)
                }
            }
        }
        // Errors only close the progress dialog and leave the current list or placeholder as it
        // is.
        viewModel.error.observe(this){
            dismissProgressDialog()
        }

    }


    private fun addTextView(text : String) : View{
        val footerView = View.inflate(context,R.layout.gift_instructions_text, null)
        val tvInstructions = footerView.findViewById<TextView>(R.id.tv_instructions)
        tvInstructions.text = text
        return footerView
    }

    fun showLoadingView() {
        // The parent supplies layout params, but the view is not attached, so the adapter owns it
        // once it is set as the empty view.
        val emptyView: View? = baseBinding?.recyclerView?.let {
            layoutInflater.inflate(
                com.torvenix.shahe.R.layout.view_default_page_loading,
                it.parent as ViewGroup, false
            )
        }

        if (null != emptyView) {
            setEmptyView(emptyView)
        }
    }

    /**
     * 加载错误
     */
    private fun showErrorView() {
        // Returns without changing anything if the fragment is no longer attached to an activity.
        val activity = activity ?: return
        val emptyView: View? = baseBinding?.recyclerView?.let {
            LayoutInflater.from(activity)
                .inflate(
                    com.torvenix.shahe.R.layout.view_default_page_load_failure,
                    it.parent as ViewGroup, false
                )
        }

        if (null != emptyView) {
            setEmptyView(emptyView)
            val btnReTry =
                emptyView.findViewById<TextView>(com.torvenix.shahe.R.id.id_tv_defaultPage_loadFailure_reTry)
            // Retry shows the loading placeholder again and repeats the request. The result
            // arrives through the rechargeGift observer.
            btnReTry.setOnClickListener {
                showLoadingView()
                requestData()
            }
        }
    }

    /**
     * 暂无数据
     */
    private fun showNoDataView() {
        val activity = activity ?: return
        val emptyView: View = baseBinding?.recyclerView?.let {
            LayoutInflater.from(activity)
                .inflate(
                    com.torvenix.shahe.R.layout.view_default_page_no_data,
                    it.parent as ViewGroup, false
                )
        } ?: let { return }
        setEmptyView(emptyView)
    }

    /**
     * 网络错误
     */
    private fun showNetWorkError() {
        val activity = activity ?: return
        val netView: View? = baseBinding?.recyclerView?.let {
            LayoutInflater.from(activity)
                .inflate(
                    com.torvenix.shahe.R.layout.view_default_page_net_work_error,
                    it.parent as ViewGroup, false
                )
        }

        if (null != netView) {
            setEmptyView(netView)
            netView.findViewById<TextView>(com.torvenix.shahe.R.id.id_tv_defaultPage_loadFailure_reTry)
                .setOnClickListener {
                    showLoadingView()
                    requestData()
                }
        }
    }

    // Every placeholder goes through here. The adapter's data is cleared and the adapter notified
    // so that no old rows remain beside the placeholder.
    private fun setEmptyView(view: View) {
            if (mAdapter == null) {
                return
            }
            mAdapter?.data?.clear()
            mAdapter?.notifyDataSetChanged()
            mAdapter?.setEmptyView(view)
            mAdapter?.loadMoreModule?.isEnableLoadMore = true

    }

    // Because the subscription is sticky, an event posted before registration is still delivered,
    // on the main thread. Removing it stops it from being delivered again. Only a type-2 event
    // with isReceived set marks a reload.
    @RequiresApi(Build.VERSION_CODES.M)
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: ReceiveGiftEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        if (event.type == TYPE_GREY_APPLICATION) {
            if (event.isReceived){
                successfulClaim = true
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val intent = Intent(context, GiftDetailsActivity::class.java)
            // If app is null, toString() on the null id puts the string "null" in the extra. The
            // giftBagId extra below works the same way.
            intent.putExtra("appId", app?.id.toString())
            intent.putExtra("app",app)
            intent.putExtra("appPackage",appPackage)
            intent.putExtra("giftBagId", mGiftListEntity?.get(position)?.giftBag?.id.toString())
            startActivity(intent)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id ==  R.id.item_btn_gift_receive){
            //充值礼包领取
            if (SystemUserCache.tokenIsFail()){
                  return
            }
            val giftBag = mGiftListEntity?.get(position)?.giftBag
            // Type-3 gifts need an application. State 1 opens the rebate web page with the gift id
            // and app id, and state 2 shows the no-qualification toast. Any other state does
            // nothing.
            if (giftBag?.type == TYPE_GREY_APPLIED){
                if (mGiftListEntity?.get(position)?.applicationAvailableState == TYPE_HIGHLIGHT_APPLICATION){
                    PageJumpUtil.applyRebateWebview(view.context,TYPE_HIGHLIGHT_APPLICATION,giftBag.id,giftBag.appId)
                }else if (mGiftListEntity?.get(position)?.applicationAvailableState == TYPE_GREY_APPLICATION){
                    BMToast.show(context, getString(R.string.no_receive_qualifications))
                }
            }else{
                // Other gift types are claimed directly. The dialog shown here is closed by the
                // giftDetails or error observer.
                showProgressDialog(getString(R.string.requesting))
                val map = PublicParamsUtils.getPublicParams(context)
                map["appId"] = giftBag?.appId.toString()
                map["giftBagId"] = giftBag?.id.toString()
                viewModel.receiveGift(map)
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads only after an event has reported a claim. The flag is then reset, so later
        // resumes skip the request.
        if (successfulClaim){
            requestData()
            successfulClaim = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration made in onViewCreated, so a destroyed fragment receives no
        // further events.
        EventBus.getDefault().unregister(this)
    }
}
