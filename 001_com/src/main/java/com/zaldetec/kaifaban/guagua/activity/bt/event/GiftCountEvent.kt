package com.zaldetec.kaifaban.guagua.activity.bt.event

/**
 * 游戏礼包的红点：flag 为 true 时显示，code 是红点的编码
 */
class GiftCountEvent(val code: String, val flag: Boolean)
