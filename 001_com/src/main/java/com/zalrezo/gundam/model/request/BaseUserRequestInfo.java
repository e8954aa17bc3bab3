package com.zalrezo.gundam.model.request;

/**
 * 带用户编号的请求参数
 */
public class BaseUserRequestInfo extends BaseRequestInfo {

    private static final long serialVersionUID = 1L;

    private long UserID;

    public void setUserID(long userID) {
        UserID = userID;
    }
}
