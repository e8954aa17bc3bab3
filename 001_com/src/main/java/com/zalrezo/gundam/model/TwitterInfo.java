package com.zalrezo.gundam.model;

import java.io.Serializable;
import java.util.List;

/**
 * 帖子(脚本): 作者信息(继承自 UserInfo)、脚本、内容、转发和回复
 */
public class TwitterInfo extends UserInfo {

    private static final long serialVersionUID = 1L;

    public long TwitterID;
    public long TopicID;
    public String TopicName;
    public int ShowType;
    public String ScriptName;
    public String ScriptIco;
    /** 脚本压缩包的下载地址 */
    public String ScriptPath;
    public String Content;
    public String ReleaseDate;
    public int IfReTrans;
    public int TwitterIsDelete;
    public int LikeNum;
    public int CommentNum;
    public TranInfo TranInfo;
    public List<ReplyInfo> ReplyInfos;
    /** 列表广告(IfReTrans 为 2 时)的内容 */
    public String AdAddUrl;
    public String AdImgUrl;
    public String AdName;
    public int AdObject;
    public long STID;
    public String STitle;
    public String Url;
    public int IfBrower;
    /** 条目头部的样式 */
    private transient com.zalrezo.gundam.enums.TwitterHeadEnum headType;
    /** 解析后用于显示的内容 */
    private String contentStr;
    /** 是否关注了作者 */
    public int Attention;
    /** 是否在某个用户的帖子列表中 */
    private transient boolean isTwitterList;

    /**
     * 转发的内容
     */
    public static class TranInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        public String ShareContent;
        public long TwitterID;

        public long getTwitterID() {
            return TwitterID;
        }

        public String getShareContent() {
            return ShareContent;
        }
    }

    /**
     * 帖子的一条回复
     */
    public static class ReplyInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        public long ReplyID;
        public String NickName;
        public String Content;
    }

    public long getTwitterID() {
        return TwitterID;
    }

    public void setAttention(int attention) {
        Attention = attention;
    }

    public void setTwitterList(boolean twitterList) {
        isTwitterList = twitterList;
    }

    public void setTwitterID(long twitterID) {
        TwitterID = twitterID;
    }

    public long getTopicID() {
        return TopicID;
    }

    public String getTopicName() {
        return TopicName;
    }

    public int getShowType() {
        return ShowType;
    }

    public String getScriptName() {
        return ScriptName;
    }

    public String getScriptPath() {
        return ScriptPath;
    }

    public String getScriptIco() {
        return ScriptIco;
    }

    public String getContent() {
        return Content;
    }

    public String getReleaseDateStr() {
        return ReleaseDate;
    }

    public int getIfReTrans() {
        return IfReTrans;
    }

    public void setIfReTrans(int ifReTrans) {
        IfReTrans = ifReTrans;
    }

    public int getTwitterIsDelete() {
        return TwitterIsDelete;
    }

    public int getLikeNum() {
        return LikeNum;
    }

    public int getCommentNum() {
        return CommentNum;
    }

    public TranInfo getTranInfo() {
        return TranInfo;
    }

    public List<ReplyInfo> getmReplyInfos() {
        return ReplyInfos;
    }

    public String getContentStr() {
        return contentStr;
    }

    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
    }

    public com.zalrezo.gundam.enums.TwitterHeadEnum getHeadType() {
        return headType;
    }

    public void setHeadType(com.zalrezo.gundam.enums.TwitterHeadEnum headType) {
        this.headType = headType;
    }

    public String getAdAddUrl() {
        return AdAddUrl;
    }

    public void setAdAddUrl(String adAddUrl) {
        AdAddUrl = adAddUrl;
    }

    public String getAdImgUrl() {
        return AdImgUrl;
    }

    public void setAdImgUrl(String adImgUrl) {
        AdImgUrl = adImgUrl;
    }

    public String getAdName() {
        return AdName;
    }

    public void setAdName(String adName) {
        AdName = adName;
    }

    public int getAdObject() {
        return AdObject;
    }

    public void setAdObject(int adObject) {
        AdObject = adObject;
    }

    public long getSTID() {
        return STID;
    }

    public void setSTID(long STID) {
        this.STID = STID;
    }

    public String getSTitle() {
        return STitle;
    }

    public void setSTitle(String STitle) {
        this.STitle = STitle;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public int getIfBrower() {
        return IfBrower;
    }

    public void setIfBrower(int ifBrower) {
        IfBrower = ifBrower;
    }

    /** 大于 0 时为分享游戏的帖子 */
    public long AuthorShareGameID;

    public long getAuthorShareGameID() {
        return AuthorShareGameID;
    }
}
