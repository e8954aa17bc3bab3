/*
 * Shows a paged list of wish details for one game, named by the "gameName" extra. The page is 20
 * rows, fetched through the presenter. Pull-to-refresh resets to page 1 and load-more advances
 * pageNum before requesting. The presenter calls back setMakeWishDetails or onError. Both paths
 * end in closeRefresh, which stops the refresh layout and rolls pageNum back after a failed
 * load-more. Praise taps from the adapter are forwarded to the presenter with their position.
 */
package com.lanberix.developerlibrary.ui

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lanberix.developerlibrary.R
import com.lanberix.developerlibrary.adapter.MakeWishDetailsAdapter
import com.lanberix.developerlibrary.mvp.contract.MakeWishDetailsContract
import com.lanberix.developerlibrary.mvp.presenter.MakeWishDetailsPresenter
import com.drasalia.basecommonlib.base.BamenMvpActivity
import com.drasalia.basecommonlib.bean.MakeWishDetailsBean
import com.drasalia.basecommonlib.bean.MakeWishListBean
import com.drasalia.basecommonlib.entity.DataObject
import com.drasalia.basecommonlib.utils.MD5Util
import kotlinx.android.synthetic.main.activity_make_wish_details.*

@Route(path = "/developer/MakeWishDetailsActivity")
class MakeWishDetailsActivity : BamenMvpActivity<MakeWishDetailsPresenter>(),
    MakeWishDetailsContract.View, MakeWishDetailsAdapter.OnMakeWishDetailsPraiseListener {

    @JvmField
    var name: String = ""
    private var adapter: MakeWishDetailsAdapter? = null
    // The page being requested; it changes before the request, so callbacks read it to decide
    // replace versus append.
    var pageNum = 1
    override fun initDatas() {
        action_bar.setActionBarBackgroundColor("#ffffff")
        action_bar.setBackBtnResource(R.drawable.back_black)
        action_bar.setMiddleTitle(R.string.make_with_details, "#000000")
        action_bar.backBtn.setOnClickListener { finish() }
        // Filled by start in the companion, and used both in the title and as the "name" request
        // parameter.
        name = intent.getStringExtra("gameName")
        tv_name.text = name
        adapter = MakeWishDetailsAdapter()
        adapter?.setOnMakeWishDetailsPraiseListener(this)
        tv_makewish.setOnClickListener {
            // Opens the wish form with the list hidden and this game's name filled in.
            ARouter.getInstance().build("/developer/MakeWishActivity")
                .withBoolean("listShow", false).withString("gameName", name).navigation()
        }
        rv_make_with.adapter = adapter
        (rv_make_with.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        srl.setOnRefreshListener {
            pageNum = 1
            requestMakeWishDetails()
        }
        srl.setOnLoadMoreListener {
            pageNum++
            requestMakeWishDetails()
        }
        requestMakeWishDetails()
    }


    /**
     * 请求许愿详情列表
     */
    private fun requestMakeWishDetails() {
        showLoading()
        // Adds name and paging fields to the shared public parameters before the presenter sends
        // them.
        val publicParams = MD5Util.getPublicParams()
        publicParams["name"] = name
        publicParams["pageNum"] = pageNum
        publicParams["pageSize"] = 20
        mPresenter.getMakeWishDetails(publicParams)
    }


    override fun initPresenter(): MakeWishDetailsPresenter {
        return MakeWishDetailsPresenter()
    }

    override fun layoutId(): Int {
        return R.layout.activity_make_wish_details
    }

    override fun setMakeWishDetails(data: DataObject<MakeWishDetailsBean>) {
        if (data.status == 1) {
            data.content?.let { content ->
                if (content.userNum > 0) {
                    tv_total.text = "${data.content.userNum}人求脚本"
                }
                // An empty page shows the hint only on page 1; on later pages the loaded rows stay
                // and paging just stops.
                if (content.wishDetailsVos.size == 0) {
                    if (pageNum == 1) {
                        tv_hint.visibility = View.VISIBLE
                        rv_make_with.visibility = View.GONE
                    }
                    srl.setNoMoreData(true)
                } else {
                    srl.setNoMoreData(false)
                    tv_hint.visibility = View.GONE
                    rv_make_with.visibility = View.VISIBLE
                    adapter?.let {
                        // Page 1 replaces the adapter's rows, and any later page appends to them.
                        if (pageNum == 1) {
                            it.setData(data.content.wishDetailsVos)
                        } else {
                            it.addData(data.content.wishDetailsVos)
                        }
                    }
                }
            }
            closeRefresh(true)
        } else {
            // Falls back to the generic network error text when the server message is empty.
            toast(if (TextUtils.isEmpty(data.msg)) getString(R.string.network_err) else data.msg)
            closeRefresh(false)
        }
    }

    private fun closeRefresh(state: Boolean) {
        hideLoading()
        // Undoes the load-more increment: if a request for page 3 fails, pageNum returns to 2 so
        // the next load-more retries page 3.
        if (!state && pageNum > 1) pageNum--
        srl.finishRefresh(state)
        srl.finishLoadMore(state)
    }

    override fun showLoading() {
        showLoadingDialog("加载中")
    }

    override fun hideLoading() {
        dismissLoadingDialog()
    }

    override fun onError(throwable: Throwable?) {
        // Same rollback as a failed status, so a thrown error also keeps pageNum on the last
        // loaded page.
        closeRefresh(false)
        toast(getString(R.string.network_err))
    }

    override fun onPraise(praiseState: Int, position: Int) {
        mPresenter.praiseDetails(praiseState, position)
    }

    companion object {
        fun start(context: Context, listBean: MakeWishListBean) {
            val intent = Intent(context, MakeWishDetailsActivity::class.java)
            intent.putExtra("gameName", listBean.name)
            context.startActivity(intent)
        }
    }
}
