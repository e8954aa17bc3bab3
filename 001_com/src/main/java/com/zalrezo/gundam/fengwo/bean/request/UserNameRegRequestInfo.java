package com.zalrezo.gundam.fengwo.bean.request;

import com.zalrezo.gundam.model.request.BaseRequestInfo;

/**
 * 用户名注册的请求参数
 */
public class UserNameRegRequestInfo extends BaseRequestInfo {
    public String UserName;
    public String PassWord;
}
