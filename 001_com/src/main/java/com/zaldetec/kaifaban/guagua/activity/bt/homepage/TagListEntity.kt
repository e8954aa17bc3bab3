package com.zaldetec.kaifaban.guagua.activity.bt.homepage

import java.io.Serializable

/**
 * 多标签页的一个标签
 */
class TagListEntity : Serializable {
    var id: Int = 0
    var name: String? = null
    var specialCode: String? = null
    var dataId: Int = 0
}
