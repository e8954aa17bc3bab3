package com.zaldetec.kaifaban.guagua.activity.bt.bean

import java.io.Serializable

/**
 * 小号
 */
class ChildUsersBean : Serializable {
    var id: Long = 0
    var nickname: String? = null
}
