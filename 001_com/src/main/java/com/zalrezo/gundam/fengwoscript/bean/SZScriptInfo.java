package com.zalrezo.gundam.fengwoscript.bean;

import java.io.Serializable;

/**
 * 脚本信息
 */
public class SZScriptInfo implements Serializable {
    public String ScriptPath;
    /** 脚本唯一标识 */
    public String OnlyID;
    /** 脚本ID */
    public long ScriptID;
    /** 脚本名称 */
    public String ScriptName;
    /** 脚本图标 */
    public String ScriptIco;
    /** 是否VIP脚本 */
    public int IsVip;
    /** 是否支持云挂机 */
    public boolean SportYGJ;
    /** 是否支持小白云 */
    public boolean SportXBY;
    /** 脚本的界面设置(uicfg 内容) */
    public String ScriptSetting;
}
