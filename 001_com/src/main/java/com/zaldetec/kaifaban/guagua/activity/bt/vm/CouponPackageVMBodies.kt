package com.zaldetec.kaifaban.guagua.activity.bt.vm

import android.util.Log

import com.zaldetec.kaifaban.guagua.activity.bt.repo.MineRepo

import kotlinx.coroutines.flow.catch

/**
 * 页面开关：结果放进 switch；失败时不改
 */
internal suspend fun CouponPackageVM.manageBody(repo: MineRepo, map: Map<String, Any>) {
    repo.manage(map)
        .catch { e -> Log.e("manage", "request failed", e) }
        .collect { switch.value = it }
}

/**
 * 卡券：结果放进 cardWrap；失败时 status 为 false
 */
internal suspend fun CouponPackageVM.cardVoucherBody(repo: MineRepo, map: Map<String, Any>) {
    repo.cardVoucher(map)
        .catch { e ->
            Log.e("cardVoucher", "request failed", e)
            status.value = false
        }
        .collect {
            status.value = true
            cardWrap.value = it
        }
}
