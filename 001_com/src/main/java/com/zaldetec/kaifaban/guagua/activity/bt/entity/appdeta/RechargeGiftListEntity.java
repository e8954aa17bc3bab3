package com.zaldetec.kaifaban.guagua.activity.bt.entity.appdeta;

import java.io.Serializable;
import java.util.List;

/**
 * 充值礼包：礼包、申请资格、小号的礼包码与申请记录
 */
public class RechargeGiftListEntity implements Serializable {
    private GiftBagEntity giftBag;
    private int applicationAvailableState;
    private List<ChildUserCdkListEntity> childUserCdkList;
    private List<ApplicationRecordListEntity> applicationRecordList;

    public GiftBagEntity getGiftBag() {
        return giftBag;
    }

    public void setGiftBag(GiftBagEntity giftBag) {
        this.giftBag = giftBag;
    }

    public int getApplicationAvailableState() {
        return applicationAvailableState;
    }

    public void setApplicationAvailableState(int applicationAvailableState) {
        this.applicationAvailableState = applicationAvailableState;
    }

    public List<ChildUserCdkListEntity> getChildUserCdkList() {
        return childUserCdkList;
    }

    public void setChildUserCdkList(List<ChildUserCdkListEntity> childUserCdkList) {
        this.childUserCdkList = childUserCdkList;
    }

    public List<ApplicationRecordListEntity> getApplicationRecordList() {
        return applicationRecordList;
    }

    public void setApplicationRecordList(List<ApplicationRecordListEntity> applicationRecordList) {
        this.applicationRecordList = applicationRecordList;
    }

    /**
     * 礼包
     */
    public static class GiftBagEntity implements Serializable {
        private int id;
        private int appId;
        private String name;
        private int type;
        private String introduction;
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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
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

    /**
     * 小号领到的礼包码
     */
    public static class ChildUserCdkListEntity implements Serializable {
        private String childUserNick;
        private String cdk;

        public String getChildUserNick() {
            return childUserNick;
        }

        public void setChildUserNick(String childUserNick) {
            this.childUserNick = childUserNick;
        }

        public String getCdk() {
            return cdk;
        }

        public void setCdk(String cdk) {
            this.cdk = cdk;
        }
    }

    /**
     * 小号的申请记录
     */
    public static class ApplicationRecordListEntity implements Serializable {
        private String childUserNick;
        private String promptingStr;
        private int type;
        private String cdk;

        public String getChildUserNick() {
            return childUserNick;
        }

        public void setChildUserNick(String childUserNick) {
            this.childUserNick = childUserNick;
        }

        public String getPromptingStr() {
            return promptingStr;
        }

        public void setPromptingStr(String promptingStr) {
            this.promptingStr = promptingStr;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCdk() {
            return cdk;
        }

        public void setCdk(String cdk) {
            this.cdk = cdk;
        }
    }
}
