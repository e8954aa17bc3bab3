package com.drasalia.basecommonlib.bean.cloudphone;

import java.util.List;

/**
 * 云手机套餐 响应 (billing/list): 机型, 每个机型的计费周期
 */
public class CloudPhoneRechargeInfo {
    private int status;
    private String msg;
    private List<ContentBean> content;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private int id;
        private String name;//机型名
        private List<BillingCycleListBean> billingCycleList;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<BillingCycleListBean> getBillingCycleList() {
            return billingCycleList;
        }

        public static class BillingCycleListBean {
            private long id;
            private String name;//周期名, 如 "7天"
            private int discountPrice;//分
            private int remainCloudPhoneNum;//库存
            private ActivityBean activity;

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getDiscountPrice() {
                return discountPrice;
            }

            public double getDiscountPriceYuan() {
                return discountPrice / 100.0;
            }

            public int getRemainCloudPhoneNum() {
                return remainCloudPhoneNum;
            }

            public ActivityBean getActivity() {
                return activity;
            }

            public static class ActivityBean {
                private boolean joinFlag;
                private int price;//分
                private String remark;

                public boolean isJoinFlag() {
                    return joinFlag;
                }

                public double getPriceYuan() {
                    return price / 100.0;
                }

                public String getRemark() {
                    return remark;
                }
            }
        }
    }
}
