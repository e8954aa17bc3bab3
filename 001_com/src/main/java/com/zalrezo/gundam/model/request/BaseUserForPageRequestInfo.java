package com.zalrezo.gundam.model.request;

import com.zalrezo.gundam.manager.LoginManager;

/**
 * 当前用户的分页请求参数
 */
public class BaseUserForPageRequestInfo extends PageRequestInfo {
    private static final long serialVersionUID = 1L;
    private long UserID = LoginManager.getInstance().getUid();

    public void setUserID(long userID) {
        UserID = userID;
    }
}
