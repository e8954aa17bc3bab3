package com.zalrezo.gundam.manager.ydl;

import com.zalrezo.gundam.application.BaseApplication;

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

    public static synchronized YDLManager getInstance() {
        if (instance == null) {
            instance = new YDLManager();
        }
        return instance;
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
