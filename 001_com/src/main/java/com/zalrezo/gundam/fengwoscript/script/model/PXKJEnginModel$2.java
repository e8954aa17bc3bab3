package com.zalrezo.gundam.fengwoscript.script.model;

import com.bangcle.andjni.JniLib;
import com.zalrezo.mobileanjian.ipc.interfaces.OnScriptListener;

/**
 * Script lifecycle callbacks bound to an outer PXKJEnginModel. Every method forwards its arguments
 * and a fixed number to JniLib.
 */
class PXKJEnginModel$2 implements OnScriptListener
{
    final PXKJEnginModel this$0;

    PXKJEnginModel$2 (PXKJEnginModel this$0) { this.this$0 = this$0; }

    @Override
    public void onStartScript()
    {
        JniLib.cV(this, 642);
    }

    @Override
    public void onStopScript(int runCode, String message)
    {
        JniLib.cV(this, runCode, message, 643);
    }

    @Override
    public void onScriptIsRunning()
    {
        JniLib.cV(this, 641);
    }

    @Override
    public void onUpdateControlBarPos(float x, int y)
    {
        JniLib.cV(this, x, y, 644);
    }

    @Override
    public void onResume()
    {
        JniLib.cV(this, 640);
    }

    @Override
    public void onPause()
    {
        JniLib.cV(this, 639);
    }
}
