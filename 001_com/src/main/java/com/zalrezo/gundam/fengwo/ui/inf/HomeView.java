package com.zalrezo.gundam.fengwo.ui.inf;

import com.zalrezo.gundam.fengwo.bean.ReservationInfo;
import com.zalrezo.gundam.model.TopicInfo;

import java.util.List;

/**
 * 首页列表界面
 */
public interface HomeView {

    void addHeaderView();

    void setTitle();

    void addDataToAdapter(List<ReservationInfo> reservationInfoList, List<TopicInfo> topicInfoList);
}
