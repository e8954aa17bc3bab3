package com.zalrezo.gundam.vip.bean.request;

import com.zalrezo.gundam.model.request.BaseRequestInfo;

/**
 * 脚本心跳请求
 */
public class VipScriptHeartRequestInfo extends BaseRequestInfo {
    public int StartOrStop;
}
