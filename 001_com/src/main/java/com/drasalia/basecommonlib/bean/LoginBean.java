package com.drasalia.basecommonlib.bean;

/**
 * 登录结果：token 与用户详情
 */
public class LoginBean {
    private String token;
    private UserDetailBean userDetail;

    public String getToken() {
        return token;
    }

    public UserDetailBean getUserDetail() {
        return userDetail;
    }

    /**
     * 用户详情
     */
    public static class UserDetailBean {
        private long id;
        private String username;
        private String nickname;
        private String avatar;
        private String token;
        /** 0 非会员，1 VIP，2 SVIP，3 已过期，4 CIP */
        private int vipStatus;
        private String vipEndTime;
        private int integral;

        public long getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getToken() {
            return token;
        }

        public int getVipStatus() {
            return vipStatus;
        }

        public String getVipEndTime() {
            return vipEndTime;
        }

        public int getIntegral() {
            return integral;
        }
    }
}
