package com.evvario.policy;

/**
 * 协议弹框的点击回调
 */
public interface PolicyCallback {

    /**
     * 用户协议
     */
    void userAgreementClick();

    /**
     * 隐私条款
     */
    void privacyProvisionsClick();

    /**
     * 同意
     */
    void agreeClick();

    /**
     * 不同意
     */
    void noAgreeClick();
}
