package com.zalrezo.gundam.vip.bean.request;

import com.zalrezo.gundam.model.request.BaseRequestInfo;

/**
 * 提现申请的请求参数
 */
public class UserCashWithdrawalRequestInfo extends BaseRequestInfo {
    private long UCID;
    private String VerifyCode;
    private float Amount;

    public void setUCID(long UCID) {
        this.UCID = UCID;
    }

    public void setVerifyCode(String VerifyCode) {
        this.VerifyCode = VerifyCode;
    }

    public void setAmount(float Amount) {
        this.Amount = Amount;
    }

}
