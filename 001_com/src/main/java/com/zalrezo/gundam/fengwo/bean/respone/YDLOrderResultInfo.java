package com.zalrezo.gundam.fengwo.bean.respone;

import com.zalrezo.gundam.fengwo.bean.CloudHookManageGameInfo;

import java.util.List;

/**
 * 云挂机的订单列表(Order/OrderList): 极速版(XTH)与会员(XBY)两组
 */
public class YDLOrderResultInfo {
    public List<CloudHookManageGameInfo> XTHOrders;
    public List<CloudHookManageGameInfo> XBYOrders;
}
