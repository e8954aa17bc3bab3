package com.drasalia.basecommonlib.bean;

/**
 * 积分兑换会员：用户积分情况与各会员的兑换商品
 */
public class IntegralMallBean {
    private IntegralUserVo integralUserVo;
    private IntegralMallMap integralMallMap;

    public IntegralUserVo getIntegralUserVo() {
        return integralUserVo;
    }

    public IntegralMallMap getIntegralMallMap() {
        return integralMallMap;
    }

    /**
     * 用户积分：可用、冻结，以及各会员起兑天数
     */
    public static class IntegralUserVo {
        private double amount;
        private double withdrawalAmount;
        private int cipExchangeDay;
        private int vipExchangeDay;
        private int svipExchangeDay;

        public double getAmount() {
            return amount;
        }

        public double getWithdrawalAmount() {
            return withdrawalAmount;
        }

        public int getCipExchangeDay() {
            return cipExchangeDay;
        }

        public int getVipExchangeDay() {
            return vipExchangeDay;
        }

        public int getSvipExchangeDay() {
            return svipExchangeDay;
        }
    }

    /**
     * 各会员的兑换商品
     */
    public static class IntegralMallMap {
        private Commodity cip;
        private Commodity vip;
        private Commodity svip;

        public Commodity getCip() {
            return cip;
        }

        public Commodity getVip() {
            return vip;
        }

        public Commodity getSvip() {
            return svip;
        }
    }

    /**
     * 兑换商品：id 与每天所需积分
     */
    public static class Commodity {
        private int id;
        private int originalPrice;

        public int getId() {
            return id;
        }

        public int getOriginalPrice() {
            return originalPrice;
        }
    }
}
