/*
 * Serializable holder for one keyword entry: its word, color, order value, app id and own id.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.entity

import java.io.Serializable

class AppKeywordsEntity:Serializable {
    var appId = 0
    var color: String? = null
    var id = 0
    var order = 0
    var word: String? = null
}
