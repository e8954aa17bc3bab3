/*
 * Shows a paged list of apps for one classification, filtered by the arguments' filter, dataId and
 * package size range, with pull-to-refresh, load-more, loading, empty and error states, and a
 * per-item appointment toggle. `lazyInit` calls `initView`, which reads the arguments, builds the
 * adapter, shows the loading view and calls `loadMore`; that moves the page from 0 to 1 and calls
 * `request`. `request` sends the result to replace, append, end or fail handlers depending on the
 * page number. `mPageNumAppList` and `isLoadMoreFail` work together so that a failed page is asked
 * for again. The reserve callback saves the tapped app into the `mCurr*` fields, and
 * `changeAppointState` reads those fields after the server replies.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.fragment

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalrezo.gundam.R
import com.lanberix.assistant.databinding.FragmentClassificationCommentBinding
import com.torvenix.bamenshenqi.download.utils.BmNetWorkUtils
import com.torvenix.downframework.ui.fragments.BaseObserverLazyFragment
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.zaldetec.kaifaban.guagua.activity.bt.adapter.GameClassificationAdapter
import com.zaldetec.kaifaban.guagua.activity.bt.vm.ThreeClassificationVM
import com.zaldetec.kaifaban.guagua.activity.bt.vm.newgame.NewGameAppointmentVM
import com.zaldetec.kaifaban.guagua.view.BmDetailProgressNewButton
import com.drasalia.basecommonlib.bean.AppInfoEntity
import com.drasalia.basecommonlib.constant.BmConstants
import com.drasalia.basecommonlib.utils.BMToast
import com.drasalia.basecommonlib.utils.BmGlideUtils
import com.drasalia.basecommonlib.utils.CalendarReminderUtils
import com.drasalia.basecommonlib.utils.PublicParamsUtils
import com.drasalia.basecommonlib.view.CustomLoadMoreView
import com.drasalia.basecommonlib.view.dialog.BMDialogUtils
import com.drasalia.basecommonlib.view.dialog.BmCommonDialog
import com.drasalia.downframework.data.entity.AppInfo

import pub.devrel.easypermissions.EasyPermissions

class ClassificationCommentFragment : BaseObserverLazyFragment<FragmentClassificationCommentBinding>(),
    EasyPermissions.PermissionCallbacks, OnRefreshListener {
    private var mDataId: String? = null
    /**
     * Package size range sent with every request. If arguments is null, both this and
     * `mPackageSizeEnd` stay 0; they are never defaulted to `Long.MAX_VALUE`.
     */
    private var mPackageSizeStart: Long = 0
    private var mPackageSizeEnd: Long = 0
    private var mFilter: String? = null
    private var classificationVM: ThreeClassificationVM? = null
    private var mAdapter: GameClassificationAdapter? = null
    /**
     * Starts at 0 so that the first `loadMore` raises it to 1. Handlers treat page 1 as the
     * replacing first page and any other page as an appended one.
     */
    private var mPageNumAppList = 0
    /**
     * When true, the next `loadMore` asks for the same page again instead of the next one. Every
     * success, empty or end handler resets it to false.
     */
    private var isLoadMoreFail = false
    private var mTitle: String? = null
    /**
     * Context of the latest appointment tap, read later by `changeAppointState` and
     * `onPermissionsGranted`. Each tap overwrites all four fields.
     */
    var mCurrAppointId: String? = null
    var mCurrAppName: String? = null
    var mCurrAppDate: String? = null
    var mCurrAppPosition = 0
    private val newGameAppointmentVM: NewGameAppointmentVM by viewModels()
    override val layoutId: Int
        get() = R.layout.fragment_classification_comment

    override fun lazyInit() {
        initView()
    }

    fun initView() {
        classificationVM = getFragmentViewModel(ThreeClassificationVM::class.java)
        if (arguments != null) {
            mTitle = arguments!!.getString(TITLE)
            mFilter = arguments!!.getString(FILTER)
            mDataId = arguments!!.getString(DATA_ID)
            mPackageSizeStart = arguments!!.getLong(PACKAGE_SIZE_START, 0)
            mPackageSizeEnd = arguments!!.getLong(PACKAGE_SIZE_END, Long.MAX_VALUE)
        }
        baseBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        mAdapter = GameClassificationAdapter(null)
        mAdapter!!.loadMoreModule.setOnLoadMoreListener { loadMore() }
        mAdapter!!.loadMoreModule.loadMoreView = CustomLoadMoreView()
        // Makes the adapter's load-more module start fetching the next page before the user
        // reaches the very last row, counted from the end of the list.
        mAdapter!!.loadMoreModule.preLoadNumber = 6
        mAdapter!!.setTdTitle(mTitle)
        mAdapter!!.setReserveCallBack { appId, appName, data, position ->
            mCurrAppointId = appId
            mCurrAppName = appName
            mCurrAppDate = data?.subscriptionEndTime
            mCurrAppPosition = position
            // A subscription state of 1 means the app is already booked, so the server is asked to
            // cancel. A null subscription or any other state books the app instead.
            if (data != null && data.state == 1) {
                val publicParams = PublicParamsUtils.getPublicParamsString(context)
                publicParams["appId"] = appId
                newGameAppointmentVM.cancelNewGameAppointment(publicParams)
                    .observe(this@ClassificationCommentFragment) {
                        changeAppointState()
                    }
            } else {
                // The booking needs calendar permission, because `changeAppointState` later writes
                // a reminder to the calendar. Without it, permissions are requested and booking
                // continues in `onPermissionsGranted`.
                if (CalendarReminderUtils.hasCalendarPermission(context)) {
                    val publicParams = PublicParamsUtils.getPublicParams(context)
                    publicParams["appId"] = appId
                    publicParams["subscriptionType"] = java.lang.String.valueOf(BmConstants.COMMON_ONE)
                    newGameAppointmentVM.getNewGameAppointment(publicParams)
                        .observe(this@ClassificationCommentFragment) {
                            changeAppointState()
                        }
                } else {
                    val rationale = getString(R.string.make_an_appointment_tips)
                    EasyPermissions.requestPermissions(
                        this,
                        rationale,
                        RC_CALENDAR_PERM,
                        *CALENDAR_PERM
                    )
                }
            }
        }
        baseBinding?.recyclerView?.adapter = mAdapter
        // The refresh layout's own load-more is off; paging is driven only by the adapter's
        // load-more module.
        baseBinding?.refreshLayout?.setEnableLoadMore(false)
        baseBinding?.refreshLayout?.setOnRefreshListener(this)
        // The loading view clears the list first. `loadMore` then takes the page from 0 to 1 for
        // the first request.
        showLoadingView()
        loadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Always restarts from page 1, whatever `isLoadMoreFail` says.
        mPageNumAppList = 1
        request()
    }

    private fun loadMore() {
        // Example: page 2 fails, so the flag is true and the next call requests page 2 again.
        // After it succeeds, the flag is false and the following call moves to page 3.
        if (isLoadMoreFail == false) {
            mPageNumAppList++
        }
        request()
    }

    /**
     * 无数据
     */
    fun showNoDataView() {
        isLoadMoreFail = false
        // Returns before touching any view when `BmGlideUtils.checkContext(activity)` is true.
        if (BmGlideUtils.checkContext(activity)) return
        baseBinding?.refreshLayout?.finishRefresh(true)
        if (baseBinding?.recyclerView == null) return
        val parent = baseBinding!!.recyclerView.parent as ViewGroup
        // `setEmptyView` also clears the adapter data, so a first page with no items leaves only
        // the no-data view.
        setEmptyView(layoutInflater.inflate(com.torvenix.shahe.R.layout.view_default_page_no_data, parent, false))
    }

    /**
     * 加载成功
     */
    private fun getInfiniteAppList(isRefresh: Boolean, appInfoEntityList: List<AppInfoEntity>?) {
        isLoadMoreFail = false
        baseBinding?.refreshLayout?.finishRefresh(true)
        val adapter = mAdapter ?: return
        // A refresh replaces the whole list; a later page is appended. A null list on append adds
        // nothing.
        if (isRefresh) {
            adapter.setList(appInfoEntityList)
        } else {
            appInfoEntityList?.let { adapter.addData(it) }
        }
        val size  = appInfoEntityList?.size?:0
        // Only the first page can end paging here. With the page size of 10, a first page of 7
        // items calls `loadMoreEnd(true)`. A later page ends only when it comes back empty,
        // through `loadMoreAppListEnd`.
        if (isRefresh && size < 10) {
            mAdapter?.loadMoreModule?.loadMoreEnd(true)
        } else {
            mAdapter?.loadMoreModule?.loadMoreComplete()
        }
    }

    /**
     * 加载更多失败
     */
    private fun loadMoreAppListFail() {
        // Keeps the current page number so that the adapter's retry asks for the same page again.
        isLoadMoreFail = true
        baseBinding?.refreshLayout?.finishRefresh(false)
        mAdapter?.loadMoreModule?.loadMoreFail()
    }

    /**
     * 加载失败
     */
    private fun showErrorView() {
        isLoadMoreFail = true
        baseBinding?.refreshLayout?.finishRefresh(false)
        // Retry buttons below set the page straight to 1, so the true flag set above does not
        // matter for them.
        baseBinding?.recyclerView ?: return
        val parent = baseBinding!!.recyclerView.parent as ViewGroup
        val errorView: View
        // The no-network layout is chosen when disconnected, otherwise the generic failure layout.
        // Both retry buttons show the loading view and reload page 1.
        if (BmNetWorkUtils.isConnected().not()) {
            errorView =
                layoutInflater.inflate(com.torvenix.shahe.R.layout.view_default_page_net_work_error, parent, false)
            val tvReTry = errorView.findViewById<TextView>(com.torvenix.shahe.R.id.id_tv_defaultPage_loadFailure_reTry)
            tvReTry?.setOnClickListener { v ->
                showLoadingView()
                mPageNumAppList = 1
                request()
            }
        } else {
            errorView =
                layoutInflater.inflate(com.torvenix.shahe.R.layout.view_default_page_load_failure, parent, false)
            val tvReTry = errorView.findViewById<TextView>(com.torvenix.shahe.R.id.id_tv_defaultPage_loadFailure_reTry)
            tvReTry?.setOnClickListener { v ->
                showLoadingView()
                mPageNumAppList = 1
                request()
            }
        }
        setEmptyView(errorView)
    }

    /**
     * 加载loading
     */
    private fun showLoadingView() {
        // Uses `baseBinding!!`, so this must only run while the view binding exists (`initView`
        // and retry clicks).
        val parent = baseBinding!!.recyclerView.parent as ViewGroup
        setEmptyView(layoutInflater.inflate(com.torvenix.shahe.R.layout.view_default_page_loading, parent, false))
    }

    /**
     * 加载更多结束
     */
    private fun loadMoreAppListEnd() {
        isLoadMoreFail = false
        mAdapter?.loadMoreModule?.loadMoreEnd()
    }

    private fun setEmptyView(emptyView: View) {
        if (mAdapter != null) {
            // Every loading, error or no-data view first drops the listed items and re-enables
            // load-more, so the state view replaces the list.
            mAdapter!!.data.clear()
            mAdapter!!.notifyDataSetChanged()
            mAdapter!!.setEmptyView(emptyView)
            mAdapter!!.loadMoreModule.isEnableLoadMore = true
        }
    }

    fun request() {
        val publicParams = PublicParamsUtils.getPublicParams(context)
        if (!TextUtils.isEmpty(mFilter)) {
            // The filter is only sent when it is non-empty. A null dataId is sent as an empty
            // string.
            publicParams["filter"] = mFilter?:""
        }
        publicParams["dataId"] = mDataId?:""
        publicParams["pageNum"] = mPageNumAppList
        // Must match the size of 10 used in `getInfiniteAppList` to detect a short first page.
        publicParams["pageSize"] = 10
        publicParams["packageSizeStart"] = mPackageSizeStart
        publicParams["packageSizeEnd"] = mPackageSizeEnd
        // Each call observes the LiveData returned by the ViewModel for this call, bound to the
        // view lifecycle.
        classificationVM?.getInfiniteAppList(publicParams)?.observe(
            viewLifecycleOwner
        ) { appInfoEntities ->
            if (appInfoEntities != null) {
                // The page number is read when the result arrives, so a refresh that runs in
                // between changes which branch a late result takes.
                if (mPageNumAppList == 1) {
                    if (appInfoEntities.size > 0) {
                        getInfiniteAppList(true, appInfoEntities)
                    } else {
                        showNoDataView()
                    }
                } else {
                    if (appInfoEntities.size <= 0) {
                        loadMoreAppListEnd()
                    } else {
                        getInfiniteAppList(false, appInfoEntities)
                    }
                }
            } else {
                if (mPageNumAppList == 1) {
                    showErrorView()
                } else {
                    loadMoreAppListFail()
                }
            }
        }
    }

    override fun updateProgress(obj: Any?): Int {
        if (mAdapter != null) {
            // Download progress objects are cast to `AppInfo` and handed to the adapter; the
            // return value is always 0.
            val appInfo = obj as AppInfo?
            mAdapter!!.updateProgress(appInfo)
        }
        return 0
    }

    fun changeAppointState() {
        // The holder is null when the row is off screen. Then only the item's subscription state
        // changes, and the button is left as it is.
        val holder = baseBinding!!.recyclerView.findViewHolderForAdapterPosition(
            mCurrAppPosition
        ) as BaseViewHolder?
        val progressBtn = holder?.getView<BmDetailProgressNewButton>(R.id.id_bpb_item_down)
        if (mAdapter == null) return
        val appInfo = AppInfo()
        val item = mAdapter!!.data[mCurrAppPosition]
        // Items without a subscription object are left untouched, and no toast or calendar change
        // happens.
        if (item.newAppSubscription != null) {
            if (item.newAppSubscription != null && item.newAppSubscription!!.state == 1) {
                // Cancel path: the button gets status 5 and the state becomes 2. The reminder
                // matched by the app name and the title built from name plus id is removed.
                appInfo.appstatus = 5
                progressBtn?.updateStatus(appInfo)
                if (item != null && item.newAppSubscription != null) item.newAppSubscription!!.state = 2
                if (mCurrAppName != null) {
                    CalendarReminderUtils.removeCalendarReminder(
                        context,
                        mCurrAppName,
                        mCurrAppName + mCurrAppointId + " - 30分钟后即将首发上线"
                    )
                }
                if (BmGlideUtils.checkContext(context).not()) {
                    BMToast.showToast(context, "已取消预约")
                }
            } else {
                // Book path: the button gets status 6, the state becomes 1, and a reminder is
                // added with the saved end time and a 30 argument.
                appInfo.appstatus = 6
                progressBtn?.updateStatus(appInfo)
                if (item != null && item.newAppSubscription != null) item.newAppSubscription!!.state = 1
                // On devices below API 26 no reminder is added, but the state still flips and the
                // toast still shows.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    CalendarReminderUtils.addCalendarReminder(
                        context,
                        mCurrAppName,
                        mCurrAppName + mCurrAppointId + " - 30分钟后即将首发上线",
                        mCurrAppDate,
                        30
                    )
                }
                if (BmGlideUtils.checkContext(context).not()) {
                    BMToast.showToast(context, "预约成功")
                }
            }
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        if (BmGlideUtils.checkContext(context).not() && requestCode == RC_CALENDAR_PERM) {
            val publicParams = PublicParamsUtils.getPublicParams(context)
            // Finishes the booking that was paused for permission, using the saved app id.
            // `String.valueOf` sends "null" if no id was saved.
            publicParams["appId"] = java.lang.String.valueOf(mCurrAppointId)
            publicParams["subscriptionType"] = java.lang.String.valueOf(BmConstants.COMMON_ONE)
            newGameAppointmentVM.getNewGameAppointment(publicParams).observe(
                this,
                Observer {
                    changeAppointState()
                })
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (BmGlideUtils.checkContext(context).not() && requestCode == RC_CALENDAR_PERM) {
            context?.let {
                BMDialogUtils.getDialogTwoBtn(
                    it,
                    getString(R.string.permission_refusal_reminder),
                    getString(R.string.permission_tips_content),
                    getString(com.torvenix.shahe.R.string.cancel),
                    getString(R.string.go_to_authorize),
                    object : BmCommonDialog.OnDialogClickListener {
                        override fun onViewClick(dialog: BmCommonDialog?, sum: Int) {
                            // Only the button reported as 3 opens this app's system settings page.
                            // Any other button just closes the dialog.
                            if (sum == 3) {
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                intent.data = Uri.parse("package:" + context?.packageName)
                                startActivity(intent)
                            }
                        }
                    }).show()
            }
        }
    }

    companion object {
        /**
         * Argument keys read in `initView`. `RC_CALENDAR_PERM` links the permission request to
         * both callbacks.
         */
        const val TITLE = "title"
        const val FILTER = "filter"
        const val DATA_ID = "dataId"
        const val PACKAGE_SIZE_START = "packageSizeStart"
        const val PACKAGE_SIZE_END = "packageSizeEnd"
        private const val RC_CALENDAR_PERM = 123
        private val CALENDAR_PERM = arrayOf(
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
        )

        fun newInstance(params: Bundle?): ClassificationCommentFragment {
            val fragment = ClassificationCommentFragment()
            // The bundle is attached as is. A null bundle leaves title, filter and dataId null and
            // both package size bounds at 0.
            fragment.arguments = params
            return fragment
        }
    }
}
