package com.zaldetec.kaifaban.guagua.activity.bt.event

/**
 * 领取了礼包：type 1 礼包码领取，2 充值礼包领取
 */
class ReceiveGiftEvent(val type: Int) {
    var isReceived: Boolean = false
}
