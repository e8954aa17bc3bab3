package com.zalrezo.gundam.model;

import java.io.Serializable;

/**
 * 消息盒子的一条评论消息: 对方(OpUserID)对我的帖子(TwitterID)的评论、回复或赞
 */
public class MyMessageResultInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private long RID;
    private long UserID;
    private long OpUserID;
    private String NickName;
    private String HeadImgPath;
    /** 1 评论, 2 回复, 3 赞, 4 回复评论 */
    private int MsgType;
    private String ShareContent;
    private String TopicName;
    private String RContent;
    private String TwRefContent;
    private String Content;
    private long TwitterID;
    private long AuthorShareGameID;

    public long getRID() {
        return RID;
    }

    public long getUserID() {
        return UserID;
    }

    public long getOpUserID() {
        return OpUserID;
    }

    public String getNickName() {
        return NickName;
    }

    public String getHeadImgPath() {
        return HeadImgPath;
    }

    public int getMsgType() {
        return MsgType;
    }

    public String getShareContent() {
        return ShareContent;
    }

    public String getTopicName() {
        return TopicName;
    }

    public String getRContent() {
        return RContent;
    }

    public String getTwRefContent() {
        return TwRefContent;
    }

    public String getContent() {
        return Content;
    }

    public long getTwitterID() {
        return TwitterID;
    }

    public long getAuthorShareGameID() {
        return AuthorShareGameID;
    }
}
