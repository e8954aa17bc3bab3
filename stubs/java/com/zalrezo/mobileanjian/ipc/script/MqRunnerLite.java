package com.zalrezo.mobileanjian.ipc.script;

import com.zalrezo.mobileanjian.ipc.interfaces.OnScriptListener;
import com.zalrezo.mobileanjian.ipc.stuff.Script4Run;

/**
 * Stand-in for the in-process script engine (native, absent): it keeps the script and listener,
 * start() runs nothing, so no script is ever reported as started.
 */
public class MqRunnerLite {
    private static final MqRunnerLite INSTANCE = new MqRunnerLite();
    private OnScriptListener listener;
    private Script4Run script;

    public static MqRunnerLite getInstance() { return INSTANCE; }

    public void setOnScriptListener(OnScriptListener listener) { this.listener = listener; }

    /** The listener the engine would report to (a test plays the engine through it). */
    public OnScriptListener getOnScriptListener() { return listener; }

    public void setScript(Script4Run script) { this.script = script; }

    public void start() { }

    public void stop() { }

    public boolean isScriptStarted() { return false; }
}
