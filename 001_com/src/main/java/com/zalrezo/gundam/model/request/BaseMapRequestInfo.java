package com.zalrezo.gundam.model.request;

/**
 * 以字段表为参数的请求基类: 参数由 getParams() 取出, 作 POST 表单或 GET 参数串
 */
public class BaseMapRequestInfo extends BaseRequestInfo {

    private static final long serialVersionUID = 1L;
}
