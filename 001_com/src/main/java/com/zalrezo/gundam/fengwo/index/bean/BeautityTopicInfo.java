package com.zalrezo.gundam.fengwo.index.bean;

/**
 * 可美化的游戏(话题)
 */
public class BeautityTopicInfo {

    public long TopicID;
}
