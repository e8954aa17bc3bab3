package com.zalrezo.gundam.model.request;

/**
 * 分享上报参数
 */
public class ShareRequestInfo extends BaseRequestInfo {

    private static final long serialVersionUID = 1L;

    private long UserID;
    private long TwitterID;
    private String NickName;

    public ShareRequestInfo(long uid, long twitterId, String nick) {
        this.UserID = uid;
        this.TwitterID = twitterId;
        this.NickName = nick;
    }
}
