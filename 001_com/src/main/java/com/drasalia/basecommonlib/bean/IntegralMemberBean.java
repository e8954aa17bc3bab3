package com.drasalia.basecommonlib.bean;

/**
 * 积分与会员价格配置（配置项 value 解码后的 json）：
 * 各会员的价格、悬浮窗内显示的价格，以及兑换一天会员所需积分
 */
public class IntegralMemberBean {
    private double vipPrice;
    private double svipPrice;
    private double cipPrice;
    private String floatingWindowVipPrice;
    private String floatingWindowSvipPrice;
    private String floatingWindowCipPrice;
    private int vipIntegralRule;
    private int svipIntegralRule;
    private int cipIntegralRule;

    public double getVipPrice() {
        return vipPrice;
    }

    public double getSvipPrice() {
        return svipPrice;
    }

    public double getCipPrice() {
        return cipPrice;
    }

    public String getFloatingWindowVipPrice() {
        return floatingWindowVipPrice;
    }

    public String getFloatingWindowSvipPrice() {
        return floatingWindowSvipPrice;
    }

    public String getFloatingWindowCipPrice() {
        return floatingWindowCipPrice;
    }

    public int getVipIntegralRule() {
        return vipIntegralRule;
    }

    public int getSvipIntegralRule() {
        return svipIntegralRule;
    }

    public int getCipIntegralRule() {
        return cipIntegralRule;
    }
}
