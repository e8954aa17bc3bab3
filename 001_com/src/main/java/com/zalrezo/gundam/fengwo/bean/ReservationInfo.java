package com.zalrezo.gundam.fengwo.bean;

import java.io.Serializable;

/**
 * 首页预约游戏
 */
public class ReservationInfo implements Serializable {
    public int GameID;
    public String GameName;
    public String GameIcon;
    /**
     * 游戏简介
     */
    public String GameDesc;
    /**
     * 预约人数
     */
    public int ReserveNum;
    /**
     * 上线时间
     */
    public String OnlineTime;
}
