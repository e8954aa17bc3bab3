package com.zalrezo.gundam.model;

import java.io.Serializable;
import java.util.List;

/**
 * 关键字搜索结果: 帖子(Rdata)、话题、用户和分页
 */
public class SearchResultTotalInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<TwitterInfo> Rdata;
    private List<TopicInfo> TopicList;
    private List<UserInfo> UserList;
    private PageInfo Pages;

    public List<TwitterInfo> getRdata() {
        return Rdata;
    }

    public List<TopicInfo> getTopicList() {
        return TopicList;
    }

    public List<UserInfo> getUserList() {
        return UserList;
    }

    public PageInfo getPages() {
        return Pages;
    }
}
