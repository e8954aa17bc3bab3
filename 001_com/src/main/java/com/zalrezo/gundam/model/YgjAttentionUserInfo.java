package com.zalrezo.gundam.model;

import java.io.Serializable;

/**
 * 关注的人发布的脚本 (悬浮窗关注列表)
 */
public class YgjAttentionUserInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private long UserID;
    private String NickName;
    private String HeadImgPath;
    private long TopicID;
    private long ScriptID;
    private String OnlyID;
    private String ScriptName;
    private String ScriptIco;
    private String ScriptPath;
    private String ReleaseDateStr;
    private String[] Tags;
    private boolean ToolVIP;
    private int IsVip;
    private Double Score;

    public long getUserID() {
        return UserID;
    }

    public String getNickName() {
        return NickName;
    }

    public String getHeadImgPath() {
        return HeadImgPath;
    }

    public long getTopicID() {
        return TopicID;
    }

    public long getScriptID() {
        return ScriptID;
    }

    public String getOnlyID() {
        return OnlyID;
    }

    public String getScriptName() {
        return ScriptName;
    }

    public String getScriptIco() {
        return ScriptIco;
    }

    public String getScriptPath() {
        return ScriptPath;
    }

    public String getReleaseDateStr() {
        return ReleaseDateStr;
    }

    public String[] getTags() {
        return Tags;
    }

    public boolean getToolVIP() {
        return ToolVIP;
    }

    public int getIsVip() {
        return IsVip;
    }

    public Double getScore() {
        return Score;
    }
}
