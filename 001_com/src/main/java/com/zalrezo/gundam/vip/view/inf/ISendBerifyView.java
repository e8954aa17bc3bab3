package com.zalrezo.gundam.vip.view.inf;

/**
 * 发送验证码的view
 */
public interface ISendBerifyView {

    void sendVerifySucceed();

    void sendVerifyFail(String msg);
}
