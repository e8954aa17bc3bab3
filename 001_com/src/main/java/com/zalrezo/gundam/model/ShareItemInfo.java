package com.zalrezo.gundam.model;

import java.io.Serializable;

/**
 * 要分享的内容
 */
public class ShareItemInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private long twitterID;
    private long authorShareGameID;
    private String shareName;
    private String scriptName;
    private String contentStr;
    private String url;
    private String shareUrl;

    public ShareItemInfo() {
    }

    /**
     * 链接分享(authorShareGameID 为 2 时按这几项分享): 目标链接、文字、缩略图、标题
     */
    public ShareItemInfo(String shareUrl, String contentStr, String url, String scriptName, long authorShareGameID) {
        this.shareUrl = shareUrl;
        this.contentStr = contentStr;
        this.url = url;
        this.scriptName = scriptName;
        this.authorShareGameID = authorShareGameID;
    }

    public long getTwitterID() {
        return twitterID;
    }

    public void setTwitterID(long twitterID) {
        this.twitterID = twitterID;
    }

    public long getAuthorShareGameID() {
        return authorShareGameID;
    }

    public void setAuthorShareGameID(long authorShareGameID) {
        this.authorShareGameID = authorShareGameID;
    }

    public String getShareName() {
        return shareName;
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }

    public String getScriptName() {
        return scriptName;
    }

    public void setScriptName(String scriptName) {
        this.scriptName = scriptName;
    }

    public String getContentStr() {
        return contentStr;
    }

    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
