package com.zalrezo.gundam.fengwo.index.bean;

/**
 * 游戏运行公告, 按话题 id 存在本地库(id 即话题 id)
 */
public class TopicBulletinInfo {

    public long id;

    public long TopicID;
}
