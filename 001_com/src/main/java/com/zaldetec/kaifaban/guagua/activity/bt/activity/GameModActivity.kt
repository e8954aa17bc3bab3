/*
 * Shows a paged, refreshable list of apps in a download-aware screen. The base page-load activity
 * drives the refresh layout and recycler view that the id methods name. It pulls pages through the
 * AppCommonVM that initViewModel creates and getViewModel hands back. Before each load, loadData
 * puts a fresh request-parameter map on that view model. The adapter built in getSelfAdapter is
 * kept in mAdapter, so download progress, failure and delete callbacks can update its rows. Those
 * callbacks, and NotifyAppStartDownEvent, also refresh the download indicator on the action bar
 * through DownUtil.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.activity

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalrezo.gundam.R
import com.lanberix.assistant.databinding.ActivityGameModBinding
import com.torvenix.bamenshenqi.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.downframework.android.interfaces.NotifyAppStartDownEvent
import com.torvenix.downframework.ui.activity.BaseObserverPageLoadActivity
import com.torvenix.downframework.utils.DownUtil
import com.zaldetec.kaifaban.guagua.activity.bt.adapter.AppCommonAdapter
import com.zaldetec.kaifaban.guagua.activity.bt.vm.AppCommonVM
import com.drasalia.basecommonlib.base.BasePageLoadViewModel
import com.drasalia.basecommonlib.bean.AppInfoEntity
import com.drasalia.basecommonlib.interfaces.NoDoubleClickListener
import com.drasalia.basecommonlib.utils.PublicParamsUtils
import com.drasalia.downframework.data.entity.AppInfo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 更多游戏
 */
@Route(path = "/app/GameModActivity")
class GameModActivity : BaseObserverPageLoadActivity<AppInfoEntity, ActivityGameModBinding>() {

    private var appCommonVM: AppCommonVM? = null

    private var dataId: Long = 0L
    private var title: String = "免费脚本游戏推荐"
    private var mAdapter: AppCommonAdapter? = null

    override fun getViewModel(): BasePageLoadViewModel<AppInfoEntity>? {
        return appCommonVM
    }

    override fun getRefreshLayoutId(): Int {
        return R.id.refreshLayout
    }

    override fun getRecyclerViewId(): Int {
        return R.id.recycler_view
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_game_mod
    }

    override fun initViewModel() {
        appCommonVM = getActivityViewModel(AppCommonVM::class.java)
    }

    override fun initView() {
        super.initView()
        val bundle = intent.extras
        // A missing extras bundle gives null, and a missing key gives the default 0, so dataId
        // ends up 0 in both cases.
        val manage_dataid = bundle?.getInt("manage_dataid", 0)
        dataId = manage_dataid?.toLong() ?: 0


        //title
        binding?.run {
            // The right button opens the download manager. NoDoubleClickListener filters out
            // repeated taps so they do not start several copies.
            actionBar?.setMiddleTitle(title, com.torvenix.shahe.R.color.black_000000)
            actionBar?.setBackBtnResource(com.torvenix.shahe.R.drawable.back_black)
            actionBar?.backBtn?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View) {
                    finish()
                }
            })



            //下载标志初始化
            actionBar?.setRightBtnResource(R.drawable.ic_download_black, true)
            actionBar?.rightBtn?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    startActivity(
                        Intent(
                            this@GameModActivity,
                            DownloadManagerActivity::class.java
                        )
                    )
                }
            })
        }
        // Sets the action-bar download indicator once the buttons exist; later download events
        // call it again.
        initDownStatus()

    }

    private fun initDownStatus() {
        DownUtil.initDownStatus(getBinding()?.actionBar)
    }

    override fun loadData() {
        // A new parameter map is assigned on every load, before the base load runs.
        appCommonVM?.appCommonParams = getRequestParams()
        super.loadData()
    }

    private fun getRequestParams(): MutableMap<String, Any> {
        // Starts from the shared public parameters and adds the list filters. A size range from 0
        // to Long.MAX_VALUE leaves no upper bound on package size, and each page holds 10 items.
        val params: MutableMap<String, Any> = PublicParamsUtils.getPublicParams(this)
        params["dataId"] = 3691
        params["filterRule"] = 0
        params["packageSizeStart"] = 0
        params["packageSizeEnd"] = Long.MAX_VALUE
        params["pageSize"] = 10
        return params
    }

    override fun getSelfAdapter(): BaseQuickAdapter<AppInfoEntity, BaseViewHolder>? {
        // Starts with an empty list. The field keeps a reference so the download callbacks reach
        // the same adapter; before this runs, mAdapter is null and those callbacks do nothing to
        // rows.
        mAdapter = AppCommonAdapter(ArrayList(), false)
        return mAdapter
    }

    /**
     * Runs on the main thread because initDownStatus touches action-bar views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NotifyAppStartDownEvent?) {
        initDownStatus()
    }

    override fun updateProgress(obj: Any?): Int {
        //处理adapter
        mAdapter?.updateProgress(obj as AppInfo?)
        // Always returns 0, whatever the adapter does with the update.
        return 0
    }

    override fun handleExcption(obj: Any?) {
        // A null obj passes through as null; a non-null obj that is not an AppInfo throws
        // ClassCastException.
        val appInfo = obj as AppInfo?
        //改变下载列表中该app的状态
        mAdapter?.showException(appInfo)

        initDownStatus()
    }

    override fun handleAppDelete(obj: Any?) {
        val appInfo = obj as AppInfo?
        //adapter处理
        //改变下载列表中该app的状态
        mAdapter?.showException(appInfo)

        initDownStatus()
    }

    override fun getClassName(): String {
        return "更多游戏"
    }
}
