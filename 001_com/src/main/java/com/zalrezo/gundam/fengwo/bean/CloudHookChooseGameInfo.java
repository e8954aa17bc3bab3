package com.zalrezo.gundam.fengwo.bean;

/**
 * 云挂机可选的游戏
 */
public class CloudHookChooseGameInfo {
    public long ID;
    public String GameName;
    public String GameIcon;
}
