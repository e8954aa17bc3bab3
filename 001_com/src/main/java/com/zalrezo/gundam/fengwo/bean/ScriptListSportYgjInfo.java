package com.zalrezo.gundam.fengwo.bean;

import java.io.Serializable;

/**
 * 脚本列表中当前游戏的云挂机/小白云支持情况
 */
public class ScriptListSportYgjInfo implements Serializable {
    public boolean SportXBY;
    public boolean SportYGJ;
    public int XBYScriptNum;
    public int YGJScriptNum;
}
