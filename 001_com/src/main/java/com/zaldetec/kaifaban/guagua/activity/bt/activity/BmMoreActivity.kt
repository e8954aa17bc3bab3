/*
 * Screen for a "more games" list. It forwards the launching intent's extras into an
 * AppCommonListFragment and hosts that fragment in its frame layout. It also adds a title bar with
 * a back button and, except for the "h5Game" code, a download-manager button. EventBus is
 * registered in initView and unregistered in onDestroy. While registered, the download-start,
 * exception and app-delete events each re-run DownUtil.initDownStatus on the title bar.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.lanberix.assistant.databinding.ActivityBmMoreBinding
import com.torvenix.bamenshenqi.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.downframework.android.interfaces.NotifyAppStartDownEvent
import com.torvenix.downframework.utils.DownUtil
import com.torvenix.shahe.R
import com.zaldetec.kaifaban.guagua.activity.bt.fragment.AppCommonListFragment
import com.drasalia.basecommonlib.base.BmBaseActivity
import com.drasalia.basecommonlib.forum.event.NotifyAppDeleteEvent
import com.drasalia.basecommonlib.forum.event.NotifyExceptionEvent
import com.drasalia.basecommonlib.interfaces.NoDoubleClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/BmMoreActivity")
class BmMoreActivity : BmBaseActivity<ActivityBmMoreBinding>() {
    /**
     * Shown as the middle title, passed to the fragment as "tdCodeName", and returned by
     * getClassName.
     */
    private var title = "更多游戏"

    override fun initView() {
        EventBus.getDefault().register(this)
        binding?.homeDetailTitle?.setMiddleTitle(title, R.color.black_000000)

        val bundle = Bundle()
        // Missing extras arrive as 0 for the int and null for the strings; the fragment gets them
        // unchanged.
        bundle.putInt("manage_dataid", intent.getIntExtra("manage_dataid", 0))
        bundle.putString("jump_common_list_filter", intent.getStringExtra("jump_common_list_filter"))
        bundle.putString("tdCodeName", title)
        bundle.putString("code", intent.getStringExtra("code"))
        bundle.putString("jump_common_ohter_list_http", intent.getStringExtra("jump_common_ohter_list_http"))
        // categoryId is copied only when the intent carries an extras bundle at all.
        intent.extras?.apply {
            bundle.putString("categoryId", getString("categoryId"))
        }
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val fragment = AppCommonListFragment.getInstance(bundle)
        fragmentTransaction.replace(com.zalrezo.gundam.R.id.bmmore_activity_framelayout, fragment)
        // Allowing state loss keeps the commit from throwing if the activity's state was already
        // saved.
        fragmentTransaction.commitAllowingStateLoss()
        binding?.homeDetailTitle?.setBackBtnResource(R.drawable.back_black)
        binding?.homeDetailTitle?.backBtn?.setOnClickListener {
            finish()
        }
        // H5 game lists stop here, so they get neither the download button nor the initial
        // download-status setup.
        if ("h5Game" == intent.getStringExtra("code")) return

        binding?.homeDetailTitle?.setRightBtnResource(com.zalrezo.gundam.R.drawable.ic_download_black, true)
        binding?.homeDetailTitle?.rightBtn?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                startActivity(Intent(this@BmMoreActivity, DownloadManagerActivity::class.java))
            }
        })

        initDownStatus()
    }

    override fun loadData() {
    }

    override fun getClassName(): String = title
    override fun getLayoutId(): Int = com.zalrezo.gundam.R.layout.activity_bm_more

    private fun initDownStatus() {
        DownUtil.initDownStatus(binding?.homeDetailTitle)
    }

    /**
     * Only this handler is forced onto the main thread. The other two use EventBus's default mode
     * and run on whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NotifyAppStartDownEvent?) {
        initDownStatus()
    }

    @Subscribe
    fun onEvent(event: NotifyExceptionEvent?) {
        initDownStatus()
    }

    @Subscribe
    fun onEvent(event: NotifyAppDeleteEvent?) {
        initDownStatus()
    }

    /**
     * Unregistering balances the register in initView, so the bus stops delivering events to a
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
