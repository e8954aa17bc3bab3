package com.zalrezo.gundam.vip.bean.request;

import com.zalrezo.gundam.model.request.BaseRequestInfo;

/**
 * 绑定支付宝(实名认证)的请求参数
 */
public class BindUserRequestInfo extends BaseRequestInfo {
    private long UCID;
    private String ZFB;
    private String IDCard;
    private String RealName;
    private String Tel;
    private String VerifyCode;

    public void setUCID(long UCID) {
        this.UCID = UCID;
    }

    public void setZFB(String ZFB) {
        this.ZFB = ZFB;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
    }

    public void setTel(String Tel) {
        this.Tel = Tel;
    }

    public void setVerifyCode(String VerifyCode) {
        this.VerifyCode = VerifyCode;
    }

}
