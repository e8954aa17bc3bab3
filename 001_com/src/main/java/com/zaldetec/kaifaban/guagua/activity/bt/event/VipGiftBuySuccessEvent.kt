package com.zaldetec.kaifaban.guagua.activity.bt.event

/**
 * VIP 礼包（一元特惠）购买成功，bmbOrderNo 为礼包订单号
 */
class VipGiftBuySuccessEvent(val bmbOrderNo: String?)
