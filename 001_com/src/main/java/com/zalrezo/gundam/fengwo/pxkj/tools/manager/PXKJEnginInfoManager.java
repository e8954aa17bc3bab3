package com.zalrezo.gundam.fengwo.pxkj.tools.manager;

import android.os.RemoteException;

import com.zalrezo.gundam.IEnginAidl;
import com.zalrezo.gundam.fengwo.pxkj.tools.constans.PXKJEvent;
import com.zalrezo.gundam.fengwoscript.bean.ScriptGameInfo;

import de.greenrobot.event.EventBus;

/**
 * Holds the engine interface set by EnginConnection and caches the script game info read from it.
 */
public class PXKJEnginInfoManager {
    private static PXKJEnginInfoManager manager;
    private IEnginAidl iEnginAidl;
    private ScriptGameInfo mScriptGameInfo;

    private PXKJEnginInfoManager() {
    }

    /**
     * Fetches once and caches the result. Before a connection, on a null result or on
     * RemoteException, it returns null and the next call asks again.
     */
    public ScriptGameInfo getmScriptGameInfo() {
        if (mScriptGameInfo != null) {
            return mScriptGameInfo;
        } else {
            if (iEnginAidl != null) {
                try {
                    mScriptGameInfo = iEnginAidl.getScriptGameInfo();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            return mScriptGameInfo;
        }
    }

    public void setmScriptGameInfo(ScriptGameInfo mScriptGameInfo) {
        this.mScriptGameInfo = mScriptGameInfo;
    }

    /**
     * Posts PXKJEnginConnectionEvent on every set, so subscribers can query the engine once it is
     * available.
     */
    public void setiEnginAidl(IEnginAidl iEnginAidl) {
        this.iEnginAidl = iEnginAidl;
        EventBus.getDefault().post(new PXKJEvent.PXKJEnginConnectionEvent());
    }

    /**
     * After this, getmScriptGameInfo returns null until setiEnginAidl is called again.
     */
    public void destory() {
        if (iEnginAidl != null) {
            iEnginAidl = null;
        }
        if (mScriptGameInfo != null) {
            mScriptGameInfo = null;
        }
    }

    public void init() {

    }

    public static PXKJEnginInfoManager getInstance() {
        if (manager == null) {
            synchronized (PXKJEnginInfoManager.class) {
                if (manager == null) {
                    manager = new PXKJEnginInfoManager();
                }
            }
        }
        return manager;
    }
}
