package com.zalrezo.gundam.model;

import com.zalrezo.gundam.tools.ad.bean.AdBaseInfo;

/**
 * 一条广告: 所属页面、类型、图片、链接和有效时间
 */
public class AdResultInfoItem extends AdBaseInfo {

    private static final long serialVersionUID = 1L;

    private int AdPage;
    private int AdType;
    private String AdImg;
    private String AdUrl;
    private String AdName;
    private String EffectTime;
    private String EndTime;
    private String UpdateTime;

    public int getAdPage() {
        return AdPage;
    }

    public void setAdPage(int adPage) {
        AdPage = adPage;
    }

    public int getAdType() {
        return AdType;
    }

    public void setAdType(int adType) {
        AdType = adType;
    }

    public String getAdImg() {
        return AdImg;
    }

    public void setAdImg(String adImg) {
        AdImg = adImg;
    }

    public String getAdUrl() {
        return AdUrl;
    }

    public void setAdUrl(String adUrl) {
        AdUrl = adUrl;
    }

    public String getAdName() {
        return AdName;
    }

    public void setAdName(String adName) {
        AdName = adName;
    }

    public String getEffectTime() {
        return EffectTime;
    }

    public void setEffectTime(String effectTime) {
        EffectTime = effectTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public int getAdObject() {
        return AdObject;
    }

    public int getIfBrower() {
        return IfBrower;
    }

    public long getSTID() {
        return STID;
    }
}
