package com.zalrezo.gundam.fengwo.bean;

/**
 * 游戏的渠道(Game/Channels)
 */
public class YDLGameChannelInfo {
    public long ID;
    public String ChannelName;
}
