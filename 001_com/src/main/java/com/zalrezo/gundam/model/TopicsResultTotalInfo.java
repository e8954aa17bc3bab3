package com.zalrezo.gundam.model;

import java.io.Serializable;
import java.util.List;

/**
 * 专题(热门活动)列表
 */
public class TopicsResultTotalInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<TopicsInfo> Rdata;

    public List<TopicsInfo> getRdata() {
        return Rdata;
    }
}
