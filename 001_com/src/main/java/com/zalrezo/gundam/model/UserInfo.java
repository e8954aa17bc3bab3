package com.zalrezo.gundam.model;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UserInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public long UserID;
    public long UCID;
    public String UserName;
    public String NickName;
    public String HeadImgPath;
    public int IsVip;
    public int VIPType;
    public String VIPExpireTime;
    public int SGCoin;
    public int Honey;
    public String MobileNumber;
    public boolean IsTmpAccount;
    public String UserTags;
    public long DisCountSecond;
    public long FreeSecond;
    public int FansNum;
    public int AttentionNum;
    public int TwitterNum;

    public long getUserID() {
        return UserID;
    }

    public void setUserID(long userID) {
        UserID = userID;
    }

    public long getUCID() {
        return UCID;
    }

    public String getUserName() {
        return UserName;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getHeadImgPath() {
        return HeadImgPath;
    }

    public void setHeadImgPath(String headImgPath) {
        HeadImgPath = headImgPath;
    }

    public void setIsVip(int isVip) {
        IsVip = isVip;
    }

    public int getIsVip() {
        return IsVip;
    }

    public void setVIPType(int VIPType) {
        this.VIPType = VIPType;
    }

    public int getVIPType() {
        return VIPType;
    }

    public void setVIPExpireTime(String VIPExpireTime) {
        this.VIPExpireTime = VIPExpireTime;
    }

    public String getVIPExpireTime() {
        return VIPExpireTime;
    }

    public void setSGCoin(int SGCoin) {
        this.SGCoin = SGCoin;
    }

    public int getSGCoin() {
        return SGCoin;
    }

    public void setHoney(int honey) {
        Honey = honey;
    }

    public int getHoney() {
        return Honey;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public boolean isTmpAccount() {
        return IsTmpAccount;
    }

    public int getFansNum() {
        return FansNum;
    }

    public int getAttentionNum() {
        return AttentionNum;
    }

    public int getTwitterNum() {
        return TwitterNum;
    }

    // 旧版"我的"页面(UserCentreView)用到的字段
    public String PersonalInfo;
    public int ReleaseTwitterCount;
    public int FansCount;
    public String Ico;
    public String AuthorTitle;
    public int IfBind;
    public int IfAuthentic;
    public int GameNoticeNum;
    public int IsExistNickName;

    public String getPersonalInfo() {
        return PersonalInfo;
    }

    public int getReleaseTwitterCount() {
        return ReleaseTwitterCount;
    }

    public int getFansCount() {
        return FansCount;
    }

    public String getIco() {
        return Ico;
    }

    public String getAuthorTitle() {
        return AuthorTitle;
    }

    public int getIfBind() {
        return IfBind;
    }

    public int getIfAuthentic() {
        return IfAuthentic;
    }

    public int getGameNoticeNum() {
        return GameNoticeNum;
    }

    public int getIsExistNickName() {
        return IsExistNickName;
    }

    public void setPersonalInfo(String personalInfo) {
        PersonalInfo = personalInfo;
    }

    public void setReleaseTwitterCount(int releaseTwitterCount) {
        ReleaseTwitterCount = releaseTwitterCount;
    }
}
