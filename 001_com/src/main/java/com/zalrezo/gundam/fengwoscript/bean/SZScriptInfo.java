package com.zalrezo.gundam.fengwoscript.bean;

import java.io.Serializable;

/**
 * 脚本信息
 */
public class SZScriptInfo implements Serializable {
    public String ScriptPath;
}
