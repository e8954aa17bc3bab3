package com.lanlanor.ygjsdk.busin.enity.request;

/**
 * 游戏的脚本列表
 */
public class YGJScriptsRequestInfo extends YGJBaseRequestInfo {
    public int GameId;
}
