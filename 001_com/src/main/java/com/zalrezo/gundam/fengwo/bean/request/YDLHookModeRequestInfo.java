package com.zalrezo.gundam.fengwo.bean.request;

import com.zalrezo.gundam.model.request.BaseMapRequestInfo;

/**
 * 游戏可用的代练方式(Game/HookMode)的请求参数
 */
public class YDLHookModeRequestInfo extends BaseMapRequestInfo {

    public long GameId;
    public long UserID;
    public String UserName;
}
