package com.zalrezo.gundam.model.request;

/**
 * 预约游戏列表请求参数
 */
public class ReservationRequestInfo extends BaseUserRequestInfo {

    private static final long serialVersionUID = 1L;
}
