package com.zaldetec.kaifaban.guagua.activity.bt.event

/**
 * 我的礼包：第 index 个标签的礼包数量
 */
class ReceiveEvent(var index: Int, var total: Int)
