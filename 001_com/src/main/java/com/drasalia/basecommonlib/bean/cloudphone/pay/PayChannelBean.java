package com.drasalia.basecommonlib.bean.cloudphone.pay;

/**
 * 云手机支付渠道 (pay/list-channel); the same fields as the app's pay channel, so a list of these is
 * one of those.
 */
public class PayChannelBean extends com.drasalia.basecommonlib.bean.PayChannelBean {
}
