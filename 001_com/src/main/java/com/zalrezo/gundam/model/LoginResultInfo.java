package com.zalrezo.gundam.model;

import java.io.Serializable;

/**
 * 登录返回的用户信息
 */
public class LoginResultInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public long UserID = -1;
    public String UserName;
    public String NickName;
    public String HeadImgPath;
    public int IsVip;
    public int VIPType;
    public String VIPExpireTime;
    public long Ucid;
    public int SGCoin;
    public int Honey;
    public String MobileNumber;
    public boolean IsTmpAccount;
    public long DisCountSecond;
    public long FreeSecond;
    public String UserSessionId;
    public int IfAuthentic;
    public int IfAuthor;
    public int IsBindPhone;
    public boolean IsExistYGJOrder;

    public long getUserID() {
        return UserID;
    }
}
