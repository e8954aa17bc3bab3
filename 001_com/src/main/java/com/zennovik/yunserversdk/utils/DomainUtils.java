package com.zennovik.yunserversdk.utils;

/**
 * 接口域名
 */
public class DomainUtils {
    public static final String API_BASE_URL_DDY = "http://sdk.cloudphone.example";
}
