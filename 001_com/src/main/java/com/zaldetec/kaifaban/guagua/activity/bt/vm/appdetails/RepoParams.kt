package com.zaldetec.kaifaban.guagua.activity.bt.vm.appdetails

/**
 * AppRepo 的礼包方法收 Map<String?, Any?>：把页面的参数表照原样转成这种形式
 */
internal fun Map<String, Any>.nullable(): Map<String?, Any?> = HashMap<String?, Any?>(this)
