package com.zalrezo.gundam.fengwo.ui.inf;

import android.content.Context;

import com.zalrezo.gundam.fengwo.bean.ReservationInfo;

import java.util.List;

/**
 * 首页数据: 专题列表和预约游戏
 */
public interface IHomeModel {

    void getTopicInfoList();

    List<ReservationInfo> getReservationInfoList();

    void sendRequest(Context mContext);
}
