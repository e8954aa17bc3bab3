package com.zaldetec.kaifaban.guagua.activity.bt.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 礼包详情：礼包、领取状态、礼包码，以及小号的礼包码和申请记录
 */
public class GiftDetailsEntity implements Serializable {
    private GiftBagEntity giftBag;
    private String requireStr;
    private String cdk;
    private int receiveState;
    private int applicationAvailableState;
    private String validityStr;
    private List<ChildUserCdkListEntity> childUserCdkList;
    private List<ApplicationRecordListEntity> applicationRecordList;

    public GiftBagEntity getGiftBag() {
        return giftBag;
    }

    public void setGiftBag(GiftBagEntity giftBag) {
        this.giftBag = giftBag;
    }

    public String getRequireStr() {
        return requireStr;
    }

    public void setRequireStr(String requireStr) {
        this.requireStr = requireStr;
    }

    public String getCdk() {
        return cdk;
    }

    public void setCdk(String cdk) {
        this.cdk = cdk;
    }

    public int getReceiveState() {
        return receiveState;
    }

    public void setReceiveState(int receiveState) {
        this.receiveState = receiveState;
    }

    public int getApplicationAvailableState() {
        return applicationAvailableState;
    }

    public void setApplicationAvailableState(int applicationAvailableState) {
        this.applicationAvailableState = applicationAvailableState;
    }

    public String getValidityStr() {
        return validityStr;
    }

    public void setValidityStr(String validityStr) {
        this.validityStr = validityStr;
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
        private int bagForm;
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

        public int getBagForm() {
            return bagForm;
        }

        public void setBagForm(int bagForm) {
            this.bagForm = bagForm;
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
     * 一个小号领到的礼包码
     */
    public static class ChildUserCdkListEntity implements Serializable {
        private String nickname;
        private List<String> cdkList;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public List<String> getCdkList() {
            return cdkList;
        }

        public void setCdkList(List<String> cdkList) {
            this.cdkList = cdkList;
        }
    }

    /**
     * 一个小号的申请记录
     */
    public static class ApplicationRecordListEntity implements Serializable {
        private String childUserNick;
        private List<PromptingListEntity> promptingList;

        public String getChildUserNick() {
            return childUserNick;
        }

        public void setChildUserNick(String childUserNick) {
            this.childUserNick = childUserNick;
        }

        public List<PromptingListEntity> getPromptingList() {
            return promptingList;
        }

        public void setPromptingList(List<PromptingListEntity> promptingList) {
            this.promptingList = promptingList;
        }
    }

    /**
     * 申请记录的一条进度
     */
    public static class PromptingListEntity implements Serializable {
        private String promptingStr;
        private int type;
        private String cdk;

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
