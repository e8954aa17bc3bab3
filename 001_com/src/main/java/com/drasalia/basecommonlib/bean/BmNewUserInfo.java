package com.drasalia.basecommonlib.bean;

/**
 * 当前用户 (the cloud-phone tab keeps the logged-in user's id here; 0 = nobody)
 */
public class BmNewUserInfo {
    private int userId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
