package com.zalrezo.gundam.fengwo.bean;

/**
 * 本地记下的云挂机(XBY)订单: 订单号与脚本状态(273 运行, 274 停止)
 */
public class XBYOrderInfo {
    public long OrderId;
    public int ScriptType;
}
