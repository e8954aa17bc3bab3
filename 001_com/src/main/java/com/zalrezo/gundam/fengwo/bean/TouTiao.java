package com.zalrezo.gundam.fengwo.bean;

import java.io.Serializable;

/**
 * 首页头条
 */
public class TouTiao implements Serializable {
    /**
     * 标签，如“活动”“公告”
     */
    public String Tag;
    public String Title;
}
