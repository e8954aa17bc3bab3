package com.lanlanor.ygjsdk.busin.enity.request;

/**
 * 脚本配置
 */
public class YGJScriptConfigRequestInfo extends YGJBaseRequestInfo {
    public String ScriptOnlyId;
    public String OrderTag;
}
