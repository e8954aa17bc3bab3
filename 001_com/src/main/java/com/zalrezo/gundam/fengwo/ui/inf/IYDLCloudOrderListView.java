package com.zalrezo.gundam.fengwo.ui.inf;

import com.zalrezo.gundam.fengwo.bean.respone.YDLOrderResultInfo;

/**
 * 云挂机订单列表(YDLCloudOrderListView)的视图接口
 */
public interface IYDLCloudOrderListView {
    void onLoadStart();

    void onLoadFailed();

    void onLoadEmpty();

    void onLoadSuccess();

    void addViewPagerChild(YDLOrderResultInfo ydlOrderResultInfo);
}
