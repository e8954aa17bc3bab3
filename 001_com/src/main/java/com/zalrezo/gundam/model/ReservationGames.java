package com.zalrezo.gundam.model;

import com.zalrezo.gundam.fengwo.bean.ReservationInfo;

import java.util.List;

/**
 * 预约游戏列表
 */
public class ReservationGames {

    public List<ReservationInfo> Games;
}
