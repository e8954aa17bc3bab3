package com.zalrezo.gundam.model.request;

/**
 * 首页各模块关闭时上报: 用户和模块编号
 */
public class HomeRequestInfo extends BaseRequestInfo {

    private static final long serialVersionUID = 1L;

    private long UserID;
    private String UserName;
    private int ModelID;

    public void setUserID(long userID) {
        UserID = userID;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setModelID(int modelID) {
        ModelID = modelID;
    }
}
