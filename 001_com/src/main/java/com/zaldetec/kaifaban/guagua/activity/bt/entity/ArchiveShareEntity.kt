package com.zaldetec.kaifaban.guagua.activity.bt.entity

import java.io.Serializable

/**
 * 首页应用的存档分享信息
 */
class ArchiveShareEntity : Serializable {
    var id: Long = 0
    var title: String? = null
}
