package com.zalrezo.gundam.fengwo.bean;

import java.io.Serializable;

/**
 * 云挂机管理列表中的一个游戏及其订单
 */
public class CloudHookManageGameInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public long ID;
    public String OrderID;
    /** XTH 或其它订单类型 */
    public String OrderType;
}
