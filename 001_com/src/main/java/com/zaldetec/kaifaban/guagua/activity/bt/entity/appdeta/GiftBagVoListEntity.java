package com.zaldetec.kaifaban.guagua.activity.bt.entity.appdeta;

import java.io.Serializable;

/**
 * 游戏详情里的一个普通礼包及用户已领的礼包码
 */
public class GiftBagVoListEntity implements Serializable {
    private GiftBagEntity giftBag;
    private String cdk;

    public GiftBagEntity getGiftBag() {
        return giftBag;
    }

    public void setGiftBag(GiftBagEntity giftBag) {
        this.giftBag = giftBag;
    }

    public String getCdk() {
        return cdk;
    }

    public void setCdk(String cdk) {
        this.cdk = cdk;
    }

    /**
     * 礼包
     */
    public static class GiftBagEntity implements Serializable {
        private int id;
        private int appId;
        private String name;
        private String introduction;
        private int bagForm;
        private String remark;
        private int remainNum;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAppId() {
            return appId;
        }

        public void setAppId(int appId) {
            this.appId = appId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public int getBagForm() {
            return bagForm;
        }

        public void setBagForm(int bagForm) {
            this.bagForm = bagForm;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getRemainNum() {
            return remainNum;
        }

        public void setRemainNum(int remainNum) {
            this.remainNum = remainNum;
        }
    }
}
