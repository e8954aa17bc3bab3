package com.zalrezo.gundam.fengwo.pxkj.bean;

/**
 * 脚本解压后各文件路径
 */
public class ScriptPathInfo {
    public String lc_path;
    public String atc_Path;
    public String uiPath;
    public String uiCfgPath;
    public String rtd_path;
    public String uipPath;
    public byte[] compiledContent;
}
