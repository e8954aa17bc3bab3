package com.zalrezo.gundam.fengwo.bean;

import java.io.Serializable;

/**
 * 代练（一键日常）游戏信息
 */
public class LevelingGameInfo implements Serializable {
    public long SolutionID;
    /**
     * 游戏包名
     */
    public String PackageNames;
    /**
     * 游戏名
     */
    public String AutoPlayGameName;
}
