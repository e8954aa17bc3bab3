package com.zalrezo.gundam.model.request;

import com.zalrezo.gundam.manager.LoginManager;

/**
 * 退出登录请求参数
 */
public class LogoutRequestInfo extends BaseRequestInfo {

    private static final long serialVersionUID = 1L;

    private long UserID = LoginManager.getInstance().getUid();
    private String UserSessionId = LoginManager.getInstance().getSessionId();
}
