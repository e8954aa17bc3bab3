package com.zalrezo.gundam.model.request;

/**
 * 用户名检查的请求参数(OpType 1 为注册)
 */
public class LoginCheckRequestInfo extends BaseRequestInfo {
    private String UserName;
    private int OpType;

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public void setOpType(int OpType) {
        this.OpType = OpType;
    }

}
