package com.zalrezo.gundam.fengwoscript.bean.request;

import com.zalrezo.gundam.model.request.BaseUserForPageRequestInfo;

/**
 * 游戏脚本列表的请求参数
 */
public class ScriptListRequestInfo extends BaseUserForPageRequestInfo {
    public long TopicID;
}
