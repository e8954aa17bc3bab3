package com.zalrezo.gundam.model;

import java.io.Serializable;

/**
 * 一个脚本昨日的运行统计
 */
public class ScriptStatisticsInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String OnlyID;
    private String ScriptName;
    private int DayLiving;
    private int VipLiving;
    private int ScriptType;

    public String getOnlyID() {
        return OnlyID;
    }

    public String getScriptName() {
        return ScriptName;
    }

    public int getDayLiving() {
        return DayLiving;
    }

    public int getVipLiving() {
        return VipLiving;
    }

    public int getScriptType() {
        return ScriptType;
    }
}
