package com.zalrezo.gundam.fengwoscript.bean.respone;

/**
 * 领取体验卡的返回信息
 */
public class CardApplyResultInfo {
    /**
     * 新手体验卡的到期时间
     */
    public String XSTYK_ExpireDate;
}
