package com.zalrezo.gundam.model.request;

/**
 * 提交订单前的挂机检查的请求参数
 */
public class HookCheckRequestInfo extends BaseMapRequestInfo {

    public long UserId;
    public String UserName;
    public long OrderId;
    public String ScriptSettingInfo;
    /** 是否同意使用仙豆支付: 1 同意 */
    public int AgreeSGBPay;
}
