package com.zalrezo.gundam.vip.bean.request;

import com.zalrezo.gundam.model.request.BaseRequestInfo;

/**
 * 提现准备(可提现金额)的请求参数
 */
public class CashWithdrawalRequestInfo extends BaseRequestInfo {
    public long UCID;

    public CashWithdrawalRequestInfo(long UCID) {
        this.UCID = UCID;
    }
}
