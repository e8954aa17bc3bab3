package com.zalrezo.gundam.fengwo.bean;

/**
 * 脚本某一天的统计: 日期、VIP 日活、普通日活、脚本类型(1 为 VIP 脚本)
 */
public class DataStatisticsScriptDetailInfo {
    public String DTime;
    public int VipLiving;
    public int DayLiving;
    public int ScriptType;
}
