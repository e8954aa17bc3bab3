/*
 * Binder stub that returns a fixed count of 10 and the ScriptGameInfo last passed to setmGameInfo
 * to remote callers, or null before the first set.
 */
package com.zalrezo.gundam.fengwoscript.service.stub;

import android.os.RemoteException;

import com.zalrezo.gundam.IEnginAidl;
import com.zalrezo.gundam.fengwoscript.bean.ScriptGameInfo;

public class EnginAidlStub extends IEnginAidl.Stub {
    private ScriptGameInfo mGameInfo;

    @Override
    public int getCount() throws RemoteException {
        return 10;
    }

    @Override
    public ScriptGameInfo getScriptGameInfo() throws RemoteException {
        return mGameInfo;
    }

    /**
     * 设置游戏相关信息
     */
    public void setmGameInfo(ScriptGameInfo gameInfo) {
        this.mGameInfo = gameInfo;
    }
}
