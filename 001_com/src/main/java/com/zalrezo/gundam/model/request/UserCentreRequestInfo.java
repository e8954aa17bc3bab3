package com.zalrezo.gundam.model.request;

/**
 * 个人信息请求参数
 */
public class UserCentreRequestInfo extends BaseRequestInfo {

    private static final long serialVersionUID = 1L;

    private long UserID;
    private Long STID;

    public UserCentreRequestInfo() {
    }

    public UserCentreRequestInfo(long userID) {
        this.UserID = userID;
    }

    public void setUserID(long userID) {
        UserID = userID;
    }

    public void setSTID(long STID) {
        this.STID = STID;
    }
}
