package com.zalrezo.gundam.fengwo.bean.request;

import com.zalrezo.gundam.model.request.BaseRequestInfo;

/**
 * 某天某平台(DAUChannel 1 安卓, 2 iOS)的脚本日活列表的请求参数
 */
public class ScriptDAUDetailListRequestInfo extends BaseRequestInfo {
    public int DAUChannel;
    public long UserID;
    public String DateInfo;
}
