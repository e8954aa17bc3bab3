package com.zaldetec.kaifaban.guagua.activity.bt.entity

import java.io.Serializable

/**
 * 首页分类行的关键词
 */
class CategoryRowKeyword : Serializable {
    var name: String? = null
    var color: String? = null
}
