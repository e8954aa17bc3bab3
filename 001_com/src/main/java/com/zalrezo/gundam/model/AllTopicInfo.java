package com.zalrezo.gundam.model;

import java.io.Serializable;
import java.util.List;

/**
 * 全部话题及其版本
 */
public class AllTopicInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int Version;
    private List<TopicInfo> Rdata;

    public int getVersion() {
        return Version;
    }

    public List<TopicInfo> getRdata() {
        return Rdata;
    }
}
