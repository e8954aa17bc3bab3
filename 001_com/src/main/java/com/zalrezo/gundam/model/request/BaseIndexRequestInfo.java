package com.zalrezo.gundam.model.request;

/**
 * 带用户编号的分页请求参数
 */
public class BaseIndexRequestInfo extends PageRequestInfo {
    private static final long serialVersionUID = 1L;
    private long UserID;

    public void setUserID(long userID) {
        UserID = userID;
    }
}
