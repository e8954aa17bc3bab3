package com.zalrezo.gundam.fengwo.bean;

import java.io.Serializable;

/**
 * 云挂机脚本设置页的参数(网页打开时 fromWhere 为 1)
 */
public class CloudHookScriptRequestInfo implements Serializable {

    public long GameID;
    public String OnlyID;
    public long UserID;
    public long ScriptID;
    public String OrderID;
    public int fromWhere;
}
