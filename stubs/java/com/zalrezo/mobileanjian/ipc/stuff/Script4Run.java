package com.zalrezo.mobileanjian.ipc.stuff;

/**
 * Stand-in for the script engine's run request (the engine is native and absent).
 */
public class Script4Run {
    public byte[] compiledContent;
    public String lcPath;
    public String atcPath;
    public String uiCfgPath;
}
