package com.drasalia.basecommonlib.bean;

/**
 * 许愿详情
 */
public class MakeWishDetailsBean {
    private long id;
    /** 已许愿人数 */
    private int userNum;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getUserNum() {
        return userNum;
    }

    public void setUserNum(int userNum) {
        this.userNum = userNum;
    }
}
