package com.zalrezo.gundam.model.request;

/**
 * 某个用户的帖子列表请求参数
 */
public class TwitterListRequestInfo extends PageRequestInfo {

    private static final long serialVersionUID = 1L;

    private long LoginUserID;
    private long TwitterUserID;

    public void setLoginUserID(long loginUserID) {
        LoginUserID = loginUserID;
    }

    public void setTwitterUserID(long twitterUserID) {
        TwitterUserID = twitterUserID;
    }
}
