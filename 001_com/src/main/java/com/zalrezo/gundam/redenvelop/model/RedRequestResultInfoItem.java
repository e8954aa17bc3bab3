package com.zalrezo.gundam.redenvelop.model;

import java.io.Serializable;

/**
 * 红包入口: 图标、标题、说明、跳转地址(/redpackage 微信红包, /pagecoc COC页面), 类型和所在话题
 */
public class RedRequestResultInfoItem implements Serializable {
    private static final long serialVersionUID = 1L;
    private String MIco;
    private String MTitle;
    private String MRemark;
    private String MUrl;
    private int MType;
    private long TopicID;

    public String getMIco() {
        return MIco;
    }

    public String getMTitle() {
        return MTitle;
    }

    public String getMRemark() {
        return MRemark;
    }

    public String getMUrl() {
        return MUrl;
    }

    public int getMType() {
        return MType;
    }

    public long getTopicID() {
        return TopicID;
    }
}
