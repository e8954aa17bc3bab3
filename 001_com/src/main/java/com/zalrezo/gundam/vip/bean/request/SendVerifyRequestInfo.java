package com.zalrezo.gundam.vip.bean.request;

import com.zalrezo.gundam.model.request.BaseRequestInfo;

/**
 * 发送短信验证码的请求参数
 */
public class SendVerifyRequestInfo extends BaseRequestInfo {
    public String Phone;

    public SendVerifyRequestInfo(String phone) {
        Phone = phone;
    }
}
