package com.zalrezo.gundam.fengwoscript.model.manager;

import android.content.Context;

import com.zalrezo.gundam.fengwo.pxkj.script.manager.ScriptHeartAndPermManager;
import com.zalrezo.gundam.vip.bean.VipAdResultInfo;

/**
 * 脚本心跳与运行权限的注册 (心跳由 ScriptHeartAndPermManager 管理)
 */
public class HeartAndPermManager {
    private static HeartAndPermManager manager;
    private Context mContext;
    /**
     * 运行权限返回的广告信息
     */
    private VipAdResultInfo mVipAdResultInfo;

    private HeartAndPermManager() {
    }

    public static synchronized HeartAndPermManager getInstance() {
        if (manager == null) {
            manager = new HeartAndPermManager();
        }
        return manager;
    }

    public void register(Context context) {
        mContext = context;
        ScriptHeartAndPermManager.getInstance().initData();
    }

    public void unregister() {
        ScriptHeartAndPermManager.getInstance().destory();
        mContext = null;
    }

    public VipAdResultInfo getVipAdResultInfo() {
        return mVipAdResultInfo;
    }

    public void clear() {
        mVipAdResultInfo = null;
    }
}
