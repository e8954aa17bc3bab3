package com.zalrezo.gundam.model;

import java.io.Serializable;

/**
 * 专题: SType 1 活动, 2 游戏话题, 3/4 游戏专区
 */
public class TopicsInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public String From;

    private long ID;
    private int SType;
    private String STitle;
    private String MatchKey;
    private String Url;
    private int IfBrower;
    private int fromWhere;
    private long time;
    /** 列表中插入的广告(IsAd 为 1) */
    private int IsAd;
    private String AdAddUrl;
    private String AdImgUrl;
    private String AdName;
    private int AdObject;
    private long STID;

    public long getID() {
        return ID;
    }

    public int getSType() {
        return SType;
    }

    public String getSTitle() {
        return STitle;
    }

    public void setSTitle(String sTitle) {
        STitle = sTitle;
    }

    public String getMatchKey() {
        return MatchKey;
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

    public int getFromWhere() {
        return fromWhere;
    }

    public void setFromWhere(int fromWhere) {
        this.fromWhere = fromWhere;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setIsAd(int isAd) {
        IsAd = isAd;
    }

    public void setAdAddUrl(String adAddUrl) {
        AdAddUrl = adAddUrl;
    }

    public void setAdImgUrl(String adImgUrl) {
        AdImgUrl = adImgUrl;
    }

    public void setAdName(String adName) {
        AdName = adName;
    }

    public void setAdObject(int adObject) {
        AdObject = adObject;
    }

    public void setSTID(long STID) {
        this.STID = STID;
    }
}
