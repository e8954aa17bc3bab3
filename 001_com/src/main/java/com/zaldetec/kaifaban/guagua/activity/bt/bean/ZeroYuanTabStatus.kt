package com.zaldetec.kaifaban.guagua.activity.bt.bean

/**
 * 0元专区各子页的开关；showOrHide 为 1 时显示
 */
class ZeroYuanTabStatus {
    var showOrHide: Int = 0
    var dataList: List<DataListBean>? = null

    class DataListBean {
        var id: Int = 0
        var relationTab: String? = null
        var targetType: String? = null
    }
}
