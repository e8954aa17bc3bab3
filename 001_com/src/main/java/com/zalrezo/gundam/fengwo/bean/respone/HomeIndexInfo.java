package com.zalrezo.gundam.fengwo.bean.respone;

import com.zalrezo.gundam.fengwo.bean.ReservationInfo;
import com.zalrezo.gundam.fengwo.bean.TouTiao;

import java.util.List;

/**
 * 首页数据：预约游戏列表和头条
 */
public class HomeIndexInfo {
    public List<ReservationInfo> Games;
    public List<TouTiao> TouTiao;
}
