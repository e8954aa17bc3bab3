package com.zalrezo.gundam.fengwo.ui.inf;

/**
 * 高级版绑定手机的View
 */
public interface IAdvanceBindPhoneView {
    /**
     * 验证码已发送, 开始倒计时
     */
    void startCoundDown();
}
