package com.zalrezo.gundam.tools.umeng.inf;

/**
 * 第三方登录回调
 */
public interface ThirdLoginCallback<T> {
    /**
     * 授权成功
     */
    void authSuccess();

    /**
     * 获取用户信息成功
     */
    void getInfoSuccess(T t);

    /**
     * 获取用户信息失败
     */
    void getInfoFail();
}
