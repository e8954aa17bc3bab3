package com.zalrezo.gundam.model.request;

import com.zalrezo.util.MD5Util;

/**
 * 手机号注册/绑定/找回密码的请求参数
 */
public class LoginRegisterRequestInfo extends BaseUserRequestInfo {

    private static final long serialVersionUID = 1L;

    private String Tel;
    private String PassWord;
    private String CheckCode;

    public void setTel(String tel) {
        Tel = tel;
    }

    /**
     * 明文密码, 以 MD5 传出
     */
    public void setPassWord(String passWord) {
        PassWord = MD5Util.MD5(passWord);
    }

    public void setCheckCode(String checkCode) {
        CheckCode = checkCode;
    }
}
