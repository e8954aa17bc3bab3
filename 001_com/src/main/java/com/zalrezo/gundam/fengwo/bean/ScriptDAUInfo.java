package com.zalrezo.gundam.fengwo.bean;

/**
 * 开发者脚本日活: 累计、昨天和前天(分安卓、iOS)
 */
public class ScriptDAUInfo {
    public DaysDAU YesterdayDAU;
    public DaysDAU TwodaysagoDAU;
    public DAU TotalDAU;

    /**
     * 一天的日活, 分安卓和iOS
     */
    public static class DaysDAU {
        public DAU AndroidDAU;
        public DAU IosDAU;
    }

    /**
     * VIP 日活、普通日活和日期(yyyy-MM-dd)
     */
    public static class DAU {
        public int VipDAU;
        public int NormalDAU;
        public String DateInfo;
    }
}
