package com.zaldetec.kaifaban.guagua.activity.bt.appcache

import com.drasalia.basecommonlib.bean.AppInfoEntity

/**
 * 0元/1元专区列表的内存缓存（第一页），页面再次打开时先显示
 */
object CacheManager {
    /** 1元专区标签 */
    @JvmField
    var ONE_YUAN_HAVE_DATA: MutableList<AppInfoEntity>? = null

    /** 0元专区栏目 */
    @JvmField
    var COUNTING_COUPONS_DATA: MutableList<AppInfoEntity>? = null

    /** 0元专区标签（领券） */
    @JvmField
    var GET_COUPONS_HAVE_DATA: MutableList<AppInfoEntity>? = null
}
