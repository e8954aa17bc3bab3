package com.zalrezo.gundam.model;

import java.io.Serializable;

/**
 * 话题(游戏); Package 为用于匹配本机应用名的关键字, 以 | 分隔
 */
public class TopicInfo implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    /** 展示类型 */
    public int ShowType;

    /** 本地库中的行 id */
    public long id;
    /** 匹配到的本机应用包名 */
    public String Package2;
    /** 可匹配的包名, 以 | 分隔 */
    public String PackageNames;
    public String localAppName;
    public String localVersionName;
    public int isHidden;
    public int isShield;
    /** 置顶的时间, 0 为未置顶 */
    public long isTop;
    public int isVip;
    public int isVipType;
    public int MatchType;
    public int ShowOrder;
    /** 1 普通, 2 支持云挂机 */
    public int sportModel;
    public boolean SportXBY;
    public boolean SportYGJ;

    private long TopicID;
    private String TopicName;
    private String Package;
    private String ImgPath;
    private String BgImg;
    private String FnTags;
    /** 标签 (关注列表中显示) */
    public String[] Tags;
    private int ScriptCount;
    /** 免ROOT模式下的脚本数 */
    private int VaScriptCount;
    private int IfRecommend;
    private int Attention;
    private long time;

    public boolean isSportYGJ() {
        return SportYGJ;
    }

    public long getTopicID() {
        return TopicID;
    }

    public void setTopicID(long topicID) {
        TopicID = topicID;
    }

    public String getTopicName() {
        return TopicName;
    }

    public void setTopicName(String topicName) {
        TopicName = topicName;
    }

    public String getPackage() {
        return Package == null ? "" : Package;
    }

    public void setPackage(String aPackage) {
        Package = aPackage;
    }

    public String getImgPath() {
        return ImgPath;
    }

    public void setImgPath(String imgPath) {
        ImgPath = imgPath;
    }

    public String getBgImg() {
        return BgImg;
    }

    public void setBgImg(String bgImg) {
        BgImg = bgImg;
    }

    public String getFnTags() {
        return FnTags;
    }

    public void setFnTags(String fnTags) {
        FnTags = fnTags;
    }

    public int getScriptCount() {
        return ScriptCount;
    }

    public void setScriptCount(int scriptCount) {
        ScriptCount = scriptCount;
    }

    public int getVaScriptCount() {
        return VaScriptCount;
    }

    public void setVaScriptCount(int vaScriptCount) {
        VaScriptCount = vaScriptCount;
    }

    public int getIfRecommend() {
        return IfRecommend;
    }

    public void setIfRecommend(int ifRecommend) {
        IfRecommend = ifRecommend;
    }

    public int getAttention() {
        return Attention;
    }

    public void setAttention(int attention) {
        Attention = attention;
    }

    /** 匹配到的本机应用的更新时间, 0 为未匹配 */
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * 同一话题(TopicID 相同)即相等, 克隆出的副本也等于原条目
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof TopicInfo && TopicID == ((TopicInfo) o).TopicID;
    }

    @Override
    public int hashCode() {
        return (int) (TopicID ^ (TopicID >>> 32));
    }

    @Override
    public TopicInfo clone() {
        try {
            return (TopicInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
