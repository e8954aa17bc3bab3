package com.zalrezo.gundam.fengwo.bean.request;

import com.zalrezo.gundam.model.request.BaseRequestInfo;

/**
 * 脚本统计详情的请求参数
 */
public class LivingDetailV1RequestInfo extends BaseRequestInfo {
    public int CurrentPage;
    public int PageSize;
    public long UserID;
    public String OnlyID;
}
