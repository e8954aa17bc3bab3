package com.lanberix.assistant.cloudphone.data.event;

/**
 * 支付流程结束 (成功或查询结束), 云手机列表需要刷新
 */
public class PayResultSuccessEvent {
}
