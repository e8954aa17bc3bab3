package com.drasalia.basecommonlib.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 许愿详情
 */
public class MakeWishDetailsBean {
    private long id;
    /** 已许愿人数 */
    private int userNum;
    /** 本页的许愿记录 */
    private List<WishDetailsVosBean> wishDetailsVos = new ArrayList<>();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getUserNum() {
        return userNum;
    }

    public void setUserNum(int userNum) {
        this.userNum = userNum;
    }

    public List<WishDetailsVosBean> getWishDetailsVos() {
        return wishDetailsVos;
    }

    public void setWishDetailsVos(List<WishDetailsVosBean> wishDetailsVos) {
        this.wishDetailsVos = wishDetailsVos;
    }

    /**
     * 一条许愿：许愿人、内容、点赞数与当前用户是否已点赞(1 已赞)
     */
    public static class WishDetailsVosBean {
        private long id;
        private String nickname;
        private String content;
        private int praiseNum;
        private int praiseState;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public int getPraiseState() {
            return praiseState;
        }

        public void setPraiseState(int praiseState) {
            this.praiseState = praiseState;
        }
    }
}
