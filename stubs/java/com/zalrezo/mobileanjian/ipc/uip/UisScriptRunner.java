package com.zalrezo.mobileanjian.ipc.uip;

/**
 * Stand-in for the script engine's UI-script runner (native, absent): startLoop keeps the script
 * path, nothing runs.
 */
public class UisScriptRunner {
    private static final UisScriptRunner INSTANCE = new UisScriptRunner();
    private String lcPath;

    public static UisScriptRunner getInstance() { return INSTANCE; }

    public void startLoop(String lcPath) { this.lcPath = lcPath; }

    public void stopLoop() { lcPath = null; }
}
