package com.zalrezo.gundam.fengwo.bean;

import java.io.Serializable;

/**
 * 云挂机账号设置页的参数
 */
public class AccountSetupExtraInfo implements Serializable {

    public int IsUpdateScript;
    public String ScriptSettingInfo;
    public long ScriptID;
    public long GameID;
    public long OrderID;
    public String OnlyID;
    /** 2 来自网页 */
    public int FromType;
}
