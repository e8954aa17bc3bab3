package com.zalrezo.gundam.tools.db.dao;

import com.zalrezo.gundam.fengwo.bean.XBYOrderInfo;
import com.zalrezo.gundam.utils.SharepreferenceUtils;

/**
 * 云挂机(XBY)订单的本地记录: 会话ID存在 tools.db.XBYOrderInfoDao 的表里,
 * 脚本状态是 YDLManager.updateOrderEvent 按订单存下的值
 */
public class XBYOrderInfoDao {

    private static XBYOrderInfoDao instance;

    public static synchronized XBYOrderInfoDao getInstance() {
        if (instance == null) {
            instance = new XBYOrderInfoDao();
        }
        return instance;
    }

    public void updateSessionId(long orderId, String sessionId) {
        com.zalrezo.gundam.tools.db.XBYOrderInfoDao.getInstance().updateSessionId(orderId, sessionId);
    }

    public void deleteById(long orderId) {
        com.zalrezo.gundam.tools.db.XBYOrderInfoDao.getInstance().deleteById(orderId);
    }

    /**
     * @return 订单的记录, 未记下脚本状态时为 null
     */
    public XBYOrderInfo query(long orderId) {
        int scriptType = SharepreferenceUtils.getSharedPreferencesToInt("YDLOrderScriptType_" + orderId, -1);
        if (scriptType == -1) {
            return null;
        }
        XBYOrderInfo info = new XBYOrderInfo();
        info.OrderId = orderId;
        info.ScriptType = scriptType;
        return info;
    }
}
