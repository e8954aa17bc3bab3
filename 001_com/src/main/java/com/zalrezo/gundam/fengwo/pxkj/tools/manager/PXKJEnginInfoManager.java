/*
 * Singleton holding the engine service's IEnginAidl proxy and a cached ScriptGameInfo. init binds
 * EnginService with an EnginConnection; on connection that class calls setiEnginAidl, which stores
 * the proxy and posts PXKJEnginConnectionEvent on EventBus so listeners know remote calls can
 * begin. getmScriptGameInfo fills the cache lazily, and destory clears both fields and unbinds so
 * init can bind again.
 */
package com.zalrezo.gundam.fengwo.pxkj.tools.manager;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import com.zalrezo.gundam.IEnginAidl;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.pxkj.tools.conection.EnginConnection;
import com.zalrezo.gundam.fengwo.pxkj.tools.constans.PXKJEvent;
import com.zalrezo.gundam.fengwoscript.bean.ScriptGameInfo;
import com.zalrezo.gundam.fengwoscript.service.EnginService;

import de.greenrobot.event.EventBus;

public class PXKJEnginInfoManager {
    private static volatile PXKJEnginInfoManager manager;
    private IEnginAidl iEnginAidl;
    private ScriptGameInfo mScriptGameInfo;
    private EnginConnection mConnection;

    private PXKJEnginInfoManager() {
    }

    /**
     * Returns the cache if set; otherwise, once connected, asks the service and caches a non-null
     * answer. It returns null before connection, after a RemoteException or on a null reply, and
     * the next call tries again.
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

    /**
     * Replaces the cache; setting null makes the next getter call query the service.
     */
    public void setmScriptGameInfo(ScriptGameInfo mScriptGameInfo) {
        this.mScriptGameInfo = mScriptGameInfo;
    }

    public void setiEnginAidl(IEnginAidl iEnginAidl) {
        this.iEnginAidl = iEnginAidl;
        // Posted on the calling thread, which is the main thread when the call comes from
        // onServiceConnected.
        EventBus.getDefault().post(new PXKJEvent.PXKJEnginConnectionEvent());
    }

    public void destory() {
        if (iEnginAidl != null) {
            iEnginAidl = null;
        }
        if (mScriptGameInfo != null) {
            mScriptGameInfo = null;
        }
        if (mConnection != null) {
            BaseApplication.getInstance().unbindService(mConnection);
            mConnection = null;
        }
    }

    /**
     * 绑定引擎服务, 连接后 EnginConnection 交回 IEnginAidl
     */
    public void init() {
        // Skips a second bind while one is pending or connected; destory resets both fields so
        // binding can happen again.
        if (iEnginAidl == null && mConnection == null) {
            Context context = BaseApplication.getInstance();
            mConnection = new EnginConnection();
            context.bindService(new Intent(context, EnginService.class), mConnection, Context.BIND_AUTO_CREATE);
        }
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
