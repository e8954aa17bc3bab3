package com.zalrezo.gundam.fengwo.bean;

import com.zalrezo.gundam.model.TopicInfo;

/**
 * 游戏库条目: 话题信息加上排序用的首字母
 */
public class AssistantLibItemInfo extends TopicInfo {

    /**
     * 拼音首字母(A-Z 或 #)
     */
    public String letter;
}
