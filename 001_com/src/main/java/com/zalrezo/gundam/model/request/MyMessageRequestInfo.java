package com.zalrezo.gundam.model.request;

/**
 * 消息盒子评论的请求参数
 */
public class MyMessageRequestInfo extends BaseUserForPageRequestInfo {
    private static final long serialVersionUID = 1L;
}
