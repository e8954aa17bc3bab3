package com.zalrezo.gundam.fengwo.pxkj.bean.request;

import com.zalrezo.gundam.model.request.BaseRequestInfo;

/**
 * 领取(时长卡等)请求
 */
public class RedRequestInfo extends BaseRequestInfo {
    public long UserID;
    public String UserName;
}
