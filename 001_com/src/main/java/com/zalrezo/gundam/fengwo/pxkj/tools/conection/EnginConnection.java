/*
 * Receives the binder of the bound engine service, wraps it as an IEnginAidl proxy and hands it to
 * PXKJEnginInfoManager, which then announces the connection. getScriptGameInfo gives a direct
 * remote query that yields null until connected or when the remote call fails.
 */
package com.zalrezo.gundam.fengwo.pxkj.tools.conection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.zalrezo.gundam.IEnginAidl;
import com.zalrezo.gundam.fengwo.pxkj.tools.manager.PXKJEnginInfoManager;
import com.zalrezo.gundam.fengwoscript.bean.ScriptGameInfo;

public class EnginConnection implements ServiceConnection {
    /**
     * Set only in onServiceConnected; onServiceDisconnected leaves whatever proxy is held in
     * place.
     */
    private IEnginAidl iEnginAidl;

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        iEnginAidl = IEnginAidl.Stub.asInterface(iBinder);
        try {
            PXKJEnginInfoManager.getInstance().setiEnginAidl(iEnginAidl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ScriptGameInfo getScriptGameInfo() {
        ScriptGameInfo result = null;
        if (iEnginAidl != null) {
            try {
                result = iEnginAidl.getScriptGameInfo();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {

    }
}
