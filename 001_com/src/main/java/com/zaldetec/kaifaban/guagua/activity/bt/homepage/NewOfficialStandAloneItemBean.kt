package com.zaldetec.kaifaban.guagua.activity.bt.homepage

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * 官方单机：分类标签项（名称、图标）
 */
class NewOfficialStandAloneItemBean : MultiItemEntity, Serializable {
    var name: String? = null
    var icon: String? = null
    override val itemType: Int
        get() = 0
}
