package com.torvenix.plugin.pay.http.bean;

/**
 * 支付渠道
 */
public class JokePayChannelBean {
}
