package com.zalrezo.gundam.fengwo.bean.respone;

/**
 * 云手机信息弹框的内容: PopType 选内容区, RuntoPay 充值页地址, RuntoYun 云手机入口参数
 */
public class PopBox {
    public int PopType;
    public String PopInfo;
    public String RuntoPay;
    public String RuntoYun;
}
