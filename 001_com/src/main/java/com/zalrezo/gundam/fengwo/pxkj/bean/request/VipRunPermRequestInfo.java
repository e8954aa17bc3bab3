package com.zalrezo.gundam.fengwo.pxkj.bean.request;

import com.zalrezo.gundam.model.request.BaseRequestInfo;

/**
 * 脚本运行权限请求
 */
public class VipRunPermRequestInfo extends BaseRequestInfo {
    public String OnlyId;
    public long ToolId;
    public long TopicId;
    public int AdSource;
    public long isInternalTool;
    public String ToolKey;
    public String SessionId;
    public long UserID;
}
