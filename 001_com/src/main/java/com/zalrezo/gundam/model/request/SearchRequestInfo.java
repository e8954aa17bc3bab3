package com.zalrezo.gundam.model.request;

/**
 * 搜索、话题帖子列表的请求参数
 */
public class SearchRequestInfo extends PageRequestInfo {
    private static final long serialVersionUID = 1L;
    private String SearchKey;
    private Long TopicID;

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    public void setTopicID(long topicID) {
        TopicID = topicID;
    }
}
