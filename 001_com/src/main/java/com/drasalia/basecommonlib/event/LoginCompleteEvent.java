package com.drasalia.basecommonlib.event;

import com.drasalia.basecommonlib.utils.SPUtils;

/**
 * 登录完成；isRegisterToLogin 为注册后自动登录
 */
public class LoginCompleteEvent {
    public boolean isRegisterToLogin;
    /** The user who just logged in (the login is saved before the event is posted). */
    private final int userId = SPUtils.getUserID();

    public LoginCompleteEvent() {
    }

    public LoginCompleteEvent(boolean isRegisterToLogin) {
        this.isRegisterToLogin = isRegisterToLogin;
    }

    public int getUserId() {
        return userId;
    }
}
