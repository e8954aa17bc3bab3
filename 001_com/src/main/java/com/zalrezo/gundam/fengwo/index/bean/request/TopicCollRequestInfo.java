package com.zalrezo.gundam.fengwo.index.bean.request;

import com.zalrezo.gundam.model.request.BaseRequestInfo;

/**
 * 专题合集详情请求参数
 */
public class TopicCollRequestInfo extends BaseRequestInfo {

    private static final long serialVersionUID = 1L;

    public long TopicCollectionID;
}
