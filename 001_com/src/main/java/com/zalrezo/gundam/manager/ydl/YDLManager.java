package com.zalrezo.gundam.manager.ydl;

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
}
