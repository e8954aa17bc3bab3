/*
 * Backs the coupon-package screen: manage and cardVoucher launch repository requests in
 * viewModelScope through the manageBody and cardVoucherBody helpers. Each click handler records a
 * TDBuilder event under "我的-卡券包", and some then navigate. goBuyCard branches on the cached user's
 * discountPlan, while goVoucher always opens the mall web view.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.vm

import android.os.Bundle
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zalrezo.gundam.R
import com.zaldetec.kaifaban.guagua.activity.bt.repo.MineRepo
import com.drasalia.basecommonlib.base.BaseViewModel
import com.drasalia.basecommonlib.bean.CardWrapBean
import com.drasalia.basecommonlib.bean.PageSwitchBean
import com.drasalia.basecommonlib.constant.BmConstants
import com.drasalia.basecommonlib.download.utils.SystemUserCache
import com.drasalia.basecommonlib.utils.PageJumpUtil
import com.drasalia.basecommonlib.utils.TDBuilder

import kotlinx.coroutines.launch

/**
 * @Description:卡券包
 */
class CouponPackageVM : BaseViewModel() {
    val switch = MutableLiveData<PageSwitchBean>()
    val cardWrap = MutableLiveData<CardWrapBean>()
    var flag = MutableLiveData<String>()
    val status = MutableLiveData<Boolean>()

    /**
     * Created on first access, so the repository is built only once something reads it.
     */
    val repo: MineRepo by lazy { createRepo() }


    fun manage(map: Map<String, Any>) {
        viewModelScope.launch {
            manageBody(repo, map)
        }
    }

    /**
     * 卡券
     */
    fun cardVoucher(map: Map<String, Any>) {
        viewModelScope.launch {
            cardVoucherBody(repo, map)
        }
    }

    /**
     * 去购卡（discountPlan为0时跳商城，否则去兑卡）
     */
    fun goBuyCard(view: View) {
        val systemUserCache = SystemUserCache.getSystemUserCache()
        // A null cache falls through to the exchange-center branch, as does any discountPlan other
        // than COMMON_ZERO.
        if (systemUserCache != null && systemUserCache.discountPlan == BmConstants.COMMON_ZERO) {
            TDBuilder.onEvent(view.context, "我的-卡券包", "去买卡")
            val bundleCard = Bundle()
            // The bundle carries the destination under url and the header text under title for
            // goNewWebView.
            bundleCard.putString("url", BmConstants.BMB_URL)
            bundleCard.putString("title", "八门币商城")
            PageJumpUtil.goNewWebView(view.context,bundleCard)
        } else {
            TDBuilder.onEvent(view.context, "我的-卡券包", "去兑卡")
            PageJumpUtil.jumpToPage(view.context,BmConstants.CARD_EXCHANGE_CENTER,null)
        }
    }

    /**
     * 去领取八门豆（去兑换代金券）
     */
    fun goVoucher(view: View) {
        TDBuilder.onEvent(view.context, "我的-卡券包", "去兑券")
        val bundleCard = Bundle()
        // The title comes from the bamen_mall string resource, so it follows the app's resources,
        // unlike the literal title in goBuyCard.
        bundleCard.putString("title", view.context.resources.getString(R.string.bamen_mall))
        bundleCard.putString("url", BmConstants.BMDOU_URL)
        PageJumpUtil.goNewWebView(view.context,bundleCard)
    }

    /**
     * 卡可使用全部
     */
    fun goCardHave(view: View) {
        // Only records the analytics event; no navigation happens here.
        TDBuilder.onEvent(view.context, "我的-卡券包", "八门币卡可使用全部")
    }

    /**
     * 代金券可使用全部
     */
    fun goCouponHave(view: View) {
        TDBuilder.onEvent(view.context, "我的-卡券包", "代金券可使用全部")
    }
}
