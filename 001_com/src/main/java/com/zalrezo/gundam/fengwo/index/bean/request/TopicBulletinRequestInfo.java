package com.zalrezo.gundam.fengwo.index.bean.request;

import com.zalrezo.gundam.model.request.BaseRequestInfo;

/**
 * 游戏运行公告请求参数
 */
public class TopicBulletinRequestInfo extends BaseRequestInfo {

    private static final long serialVersionUID = 1L;

    public long TopicID;
}
