package com.drasalia.basecommonlib.event;

/**
 * 登录完成；isRegisterToLogin 为注册后自动登录
 */
public class LoginCompleteEvent {
    public boolean isRegisterToLogin;

    public LoginCompleteEvent() {
    }

    public LoginCompleteEvent(boolean isRegisterToLogin) {
        this.isRegisterToLogin = isRegisterToLogin;
    }
}
