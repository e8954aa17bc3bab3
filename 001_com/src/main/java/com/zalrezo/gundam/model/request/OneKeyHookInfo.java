package com.zalrezo.gundam.model.request;

/**
 * 带用户 id 和用户名的请求参数
 */
public class OneKeyHookInfo extends BaseRequestInfo {

    private static final long serialVersionUID = 1L;

    private String UserId;
    private String UserName;

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
}
