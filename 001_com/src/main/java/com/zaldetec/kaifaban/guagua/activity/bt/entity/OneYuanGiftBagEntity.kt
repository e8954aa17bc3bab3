package com.zaldetec.kaifaban.guagua.activity.bt.entity

import com.drasalia.basecommonlib.bean.AppInfoEntity

/**
 * 一元购买的礼包（下单后取）
 */
class OneYuanGiftBagEntity {
    var appInfo: AppInfoEntity? = null
    var name: String? = null
    var introduction: String? = null
    var validEndTimeStr: String? = null
    var remark: String? = null
    var cdk: String? = null
}
