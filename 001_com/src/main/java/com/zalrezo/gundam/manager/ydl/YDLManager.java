package com.zalrezo.gundam.manager.ydl;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.utils.SharepreferenceUtils;

import garvalix.QCIErr;
import garvalix.QCIListener;
import garvalix.QCInterface;

/**
 * 云代练(YDL)当前订单的状态
 */
public class YDLManager {

    private static YDLManager instance;

    /** 当前订单的游戏 */
    public long currentGameId = -1;
    /** 云端是否已初始化 */
    public boolean isInit = false;
    /** 订单剩余时长(毫秒) */
    public long currentOrderTimeOut;
    /** 订单创建时间 */
    public long currentOrderCreateTime;
    /** 挂机方式: 1 极速版(XTH), 2 会员(XBY) */
    public int methodType = 1;
    /** 当前订单剩余的体验时长(分钟) */
    public int timeTry;
    /** 当前订单的状态 */
    public int currState;
    /** 当前画面(云设备)的订单 */
    public long OrderId;
    /** 进入云挂机首页的来源, -1 为无 */
    public int from = -1;
    /** 选中的游戏渠道 */
    public long GameChannelId;
    /** 使用说明已看完(画面可用) */
    public boolean isPlayFinish;

    public static synchronized YDLManager getInstance() {
        if (instance == null) {
            instance = new YDLManager();
        }
        return instance;
    }

    /**
     * 存下进入来源, 首页创建订单时由 initFromShare 取回
     */
    public void setFromToShare(int from) {
        SharepreferenceUtils.setSharePreferencesToInt("cloudHookFrom", from);
    }

    /**
     * 取回存下的进入来源并清掉存储, 一次来源只统计一次
     */
    public void initFromShare() {
        from = SharepreferenceUtils.getSharedPreferencesToInt("cloudHookFrom", -1);
        SharepreferenceUtils.setSharePreferencesToInt("cloudHookFrom", -1);
    }

    /**
     * 提交订单: 存下订单的提交时间(毫秒), 登录游戏时由 YDLHelper.setYDLManagerTime 取回计算剩余时长
     */
    public void submitOrderEvent(long orderId, int timeOutDuration) {
        SharepreferenceUtils.setSharedPreferencesToLong("YDLOrderCreateTime_" + orderId, System.currentTimeMillis());
    }

    /**
     * 订单的脚本状态(273 运行, 274 停止)与所用脚本, 按订单存下
     */
    public void updateOrderEvent(long orderId, int scriptType, String onlyId, long scriptId) {
        SharepreferenceUtils.setSharePreferencesToInt("YDLOrderScriptType_" + orderId, scriptType);
        SharepreferenceUtils.setSharedPreferencesToLong("YDLOrderScriptId_" + orderId, scriptId);
    }

    /** 云端SDK初始化结果 */
    public interface YDLCallback {
        void callBack(boolean result);
    }

    /**
     * 初始化云端SDK(注册), 成功后 isInit 置 true
     */
    public void initXBY(final YDLCallback callback) {
        QCInterface.getInstance().init("YOUR_XBY_APP_KEY", "GARRETIX", BaseApplication.getInstance(), new QCIListener() {
            @Override
            public void initResult(QCIErr err, String clientId, String jifang) {
                isInit = err == QCIErr.QCIErr_INIT_SUCCESS;
                if (callback != null) {
                    callback.callBack(isInit);
                }
            }
        });
    }
}
