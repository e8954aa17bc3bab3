package com.zalrezo.gundam.fengwo.appmarket.bean;

import java.io.Serializable;

/**
 * 福利游戏条目
 */
public class AppMarketGameInfo implements Serializable {
    public int GameId;
    public String APPName;
    public String IconUrl;
    /**
     * 福利说明
     */
    public String GameDesc;
    public String FileSize;
    public int DownNum;
}
