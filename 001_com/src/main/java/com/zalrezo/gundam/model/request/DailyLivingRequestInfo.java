package com.zalrezo.gundam.model.request;

/**
 * 昨日脚本运行统计的请求参数
 */
public class DailyLivingRequestInfo extends BaseIndexRequestInfo {
    private static final long serialVersionUID = 1L;
}
