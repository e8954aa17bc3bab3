package com.lanberix.assistant.bean;

import java.util.List;

/**
 * 一个游戏下可申请返利的小号信息；重新申请时还带原申请的游戏和填写内容
 */
public class RebateApplyGameInfosBean {
    private RebateApplyBean.AppBean app;
    private int needRoleId;
    private String roleId;
    private String roleName;
    private String serviceName;
    private String contact;
    private String roleReward;
    private List<RebateInfosBean> rebateInfos;

    public RebateApplyBean.AppBean getApp() {
        return app;
    }

    public int getNeedRoleId() {
        return needRoleId;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getContact() {
        return contact;
    }

    public String getRoleReward() {
        return roleReward;
    }

    public List<RebateInfosBean> getRebateInfos() {
        return rebateInfos;
    }

    /**
     * 一个小号：可申请的充值日期与金额，以及角色
     */
    public static class RebateInfosBean {
        private long subAccountId;
        private String subAccountName;
        private List<RechargeInfo> rechargeInfos;
        private List<RoleInfo> roleInfos;

        public long getSubAccountId() {
            return subAccountId;
        }

        public String getSubAccountName() {
            return subAccountName;
        }

        public List<RechargeInfo> getRechargeInfos() {
            return rechargeInfos;
        }

        public List<RoleInfo> getRoleInfos() {
            return roleInfos;
        }

        /**
         * 选择器上显示的文字
         */
        public String getPickerViewText() {
            return subAccountName;
        }
    }

    /**
     * 某日的可申请金额（元），日期为 yyyy-MM-dd
     */
    public static class RechargeInfo {
        private String date;
        private String amount;

        public String getDate() {
            return date;
        }

        public String getAmount() {
            return amount;
        }
    }

    public static class RoleInfo {
        private String roleId;
        private String roleName;
        private String serviceName;

        public String getRoleId() {
            return roleId;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getServiceName() {
            return serviceName;
        }
    }
}
