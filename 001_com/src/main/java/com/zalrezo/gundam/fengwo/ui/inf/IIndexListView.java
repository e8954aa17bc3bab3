package com.zalrezo.gundam.fengwo.ui.inf;

import com.zalrezo.gundam.fengwo.bean.ReservationInfo;
import com.zalrezo.gundam.fengwo.bean.TouTiao;
import com.zalrezo.gundam.fengwo.ui.widget.homepage.HomeTimeLimitFreeLayout;

import java.util.List;

/**
 * 首页列表View
 */
public interface IIndexListView {
    /**
     * 创建adapter并添加headerview
     */
    void addHeaderView();

    void addDataToAdapter(List<ReservationInfo> itemList);

    /**
     * 关闭下拉刷新
     */
    void setRefreshing();

    /**
     * 头条数据
     */
    void setTouTiaoData(List<TouTiao> touTiao);

    HomeTimeLimitFreeLayout getHomeTimeLimitFreeLayout();

    void setHomeTimeLimitVisibility(int stateCode);

    void setTitle();
}
