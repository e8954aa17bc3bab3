package com.zalrezo.gundam.fengwo.index.bean.request;

/**
 * 可美化游戏列表请求(无参数)
 */
public class GetBeautityTopicListRequestInfo {

    /**
     * POST 参数串
     */
    public String getParams() {
        return "";
    }
}
