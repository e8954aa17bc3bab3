package com.zalrezo.gundam.fengwo.index.bean.request;

/**
 * 皮肤列表请求参数
 */
public class GetBeautitySkinsListRequestInfo {

    public long TopicID;

    /**
     * POST 参数串
     */
    public String getParams() {
        return "TopicID=" + TopicID;
    }
}
