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
}
