package com.drasalia.basecommonlib.utils

import java.math.BigDecimal

/**
 * 会员日活动：活动进行中（服务端下发的起止时间内）时，升级所需充值按活动折算
 */
class VipDayHandle {
    private val startTime = SPUtils.get("vip_day_start_time", 0L) as Long
    private val endTime = SPUtils.get("vip_day_end_time", 0L) as Long
    private val discount = SPUtils.get("vip_day_discount", 100) as Int

    /** 活动是否进行中 */
    val isActivityStart: Boolean
        get() {
            val now = System.currentTimeMillis()
            return startTime in 1..now && now < endTime
        }

    /**
     * 活动期间升级还需充值的金额（元）：成长值按活动折扣折算
     */
    fun getNeedRecharge(growthValue: String?): String? {
        val value = growthValue?.toBigDecimalOrNull() ?: return growthValue
        return value.multiply(BigDecimal.valueOf(discount.toLong()))
            .divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString()
    }
}
