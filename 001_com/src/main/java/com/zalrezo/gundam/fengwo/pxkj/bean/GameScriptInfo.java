package com.zalrezo.gundam.fengwo.pxkj.bean;

/**
 * 当前脚本
 */
public class GameScriptInfo {
    public String OnlyId;
    public long ScriptId;
}
