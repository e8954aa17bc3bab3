package com.zalrezo.gundam.model;

import com.zalrezo.gundam.model.request.BaseRequestInfo;

/**
 * 代练帐号信息的请求参数: 时间戳(秒)、平台(1 安卓)、蜂窝号
 */
public class PowerRequestInfo extends BaseRequestInfo {
    private static final long serialVersionUID = 1L;
    public long TimeStamp;
    public int Platform;
    public long Ucid;
}
