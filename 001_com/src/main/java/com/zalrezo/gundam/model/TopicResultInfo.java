package com.zalrezo.gundam.model;

import com.zalrezo.gundam.fengwo.bean.LevelingGameInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 话题详情页的返回: 话题、正在挂机的游戏、置顶帖、广告、帖子分页列表
 */
public class TopicResultInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private TopicInfo TopicInfo;
    private LevelingGameInfo AutoPlayGame;
    private List<TwitterInfo> TopTwitter;
    private List<AdResultInfoItem> AdInfo;
    private List<TwitterInfo> Rdata;
    private PageInfo Pages;

    public TopicInfo getTopicInfo() {
        return TopicInfo;
    }

    public LevelingGameInfo getAutoPlayGame() {
        return AutoPlayGame;
    }

    public List<TwitterInfo> getTopTwitter() {
        return TopTwitter;
    }

    public List<AdResultInfoItem> getAdInfo() {
        return AdInfo;
    }

    public List<TwitterInfo> getRdata() {
        return Rdata;
    }

    public PageInfo getPages() {
        return Pages;
    }
}
