package com.drasalia.basecommonlib.entity

import java.io.Serializable

/**
 * 标签（名称与颜色）
 */
class TagsEntity : Serializable {
    var id = 0
    var name: String? = null
    var color: String? = null
}
