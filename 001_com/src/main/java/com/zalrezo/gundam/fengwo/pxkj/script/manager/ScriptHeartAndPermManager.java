package com.zalrezo.gundam.fengwo.pxkj.script.manager;

import com.zalrezo.gundam.fengwo.pxkj.script.model.ScriptHeartModel;

/**
 * 脚本心跳与运行权限
 */
public class ScriptHeartAndPermManager {
    private static ScriptHeartAndPermManager manager;
    private ScriptHeartModel mHeartModel;

    private ScriptHeartAndPermManager() {
    }

    public static synchronized ScriptHeartAndPermManager getInstance() {
        if (manager == null) {
            manager = new ScriptHeartAndPermManager();
        }
        return manager;
    }

    public void initData() {
        if (mHeartModel == null) {
            mHeartModel = new ScriptHeartModel();
        }
    }

    public void scriptStartRun() {
        initData();
        mHeartModel.startScriptHeart(0);
    }

    public void scriptStopRun() {
        if (mHeartModel != null) {
            mHeartModel.stopScriptHeart();
        }
    }

    public void destory() {
        scriptStopRun();
        mHeartModel = null;
    }
}
