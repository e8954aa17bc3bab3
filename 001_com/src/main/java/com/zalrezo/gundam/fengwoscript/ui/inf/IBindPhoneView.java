package com.zalrezo.gundam.fengwoscript.ui.inf;

/**
 * 绑定手机(领取体验卡)的View
 */
public interface IBindPhoneView {
    void showLoading();

    void hideLoading();

    void showMsgLoading();

    void hideMsgLoading();

    /**
     * 验证码已发送, 开始显示倒计时
     */
    void showSubmitTime();

    /**
     * 倒计时的剩余秒数
     */
    void showTime(int time);

    /**
     * 倒计时结束, 可重新获取验证码
     */
    void showSubmit();
}
