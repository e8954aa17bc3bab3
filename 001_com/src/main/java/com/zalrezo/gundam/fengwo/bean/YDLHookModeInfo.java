package com.zalrezo.gundam.fengwo.bean;

/**
 * 代练方式: HookType "XTH" 极速版, 其它为会员(XBY)
 */
public class YDLHookModeInfo {
    public String HookType;
    public String HookName;
}
