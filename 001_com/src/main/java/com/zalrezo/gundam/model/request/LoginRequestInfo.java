package com.zalrezo.gundam.model.request;

import com.zalrezo.util.MD5Util;

/**
 * 登录请求参数; LoginType 2 帐号密码, 3 QQ, 4 微信
 */
public class LoginRequestInfo extends BaseRequestInfo {

    private static final long serialVersionUID = 1L;

    private String UserName;
    private String PassWord;
    private int LoginType;
    private String Token;
    private String OpenID;
    private String NickName;
    private String ImgPath;

    public void setUserName(String userName) {
        UserName = userName;
    }

    /**
     * 明文密码, 以 MD5 传出
     */
    public void setPassWord(String passWord) {
        PassWord = MD5Util.MD5(passWord);
    }

    /**
     * 已经是 MD5 的密码
     */
    public void setPassWordNoMd5(String passWord) {
        PassWord = passWord;
    }

    public void setLoginType(int loginType) {
        LoginType = loginType;
    }

    public void setToken(String token) {
        Token = token;
    }

    public void setOpenID(String openID) {
        OpenID = openID;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getImgPath() {
        return ImgPath;
    }

    public void setImgPath(String imgPath) {
        ImgPath = imgPath;
    }
}
