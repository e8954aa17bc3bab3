package com.zaldetec.kaifaban.guagua.activity.bt.homepage

import java.io.Serializable

/**
 * 分类（子标签）；subTab 是它下面的排序项
 */
class BmIndicatorChildEntity : Serializable {
    var name: String? = null
    var code: String? = null
    var level: Int = 0
    var filter: String? = null
    var dataId: Int = 0
    var subTab: MutableList<BmIndicatorChildEntity>? = null
    /** 是否选中（本地状态） */
    var isFlag: Boolean = false
}
