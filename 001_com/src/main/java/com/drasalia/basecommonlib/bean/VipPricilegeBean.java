package com.drasalia.basecommonlib.bean;

import java.util.List;

/**
 * 会员特权：用户的成长值与各 VIP 等级所需成长值
 */
public class VipPricilegeBean {
    private UserExtendEntity userExtend;
    private List<UserVipLevelsEntity> userVipLevels;

    public UserExtendEntity getUserExtend() {
        return userExtend;
    }

    public List<UserVipLevelsEntity> getUserVipLevels() {
        return userVipLevels;
    }

    public static class UserExtendEntity {
        /** 成长值（分） */
        private int vipValue;
        private String totalRechargeStr;

        public int getVipValue() {
            return vipValue;
        }

        public String getTotalRechargeStr() {
            return totalRechargeStr;
        }
    }

    public static class UserVipLevelsEntity {
        private int level;
        /** 该等级所需成长值（分） */
        private int neededAmount;

        public int getLevel() {
            return level;
        }

        public int getNeededAmount() {
            return neededAmount;
        }
    }
}
