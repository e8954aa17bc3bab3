package com.zalrezo.gundam.model;

import java.io.Serializable;

/**
 * 帖子列表所属用户
 */
public class TwitterUserInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private long UserID;
    private String NickName;
    private int Attention;
    private String HeadImgPath;

    public long getUserID() {
        return UserID;
    }

    public String getNickName() {
        return NickName;
    }

    public int getAttention() {
        return Attention;
    }

    public String getHeadImgPath() {
        return HeadImgPath;
    }
}
