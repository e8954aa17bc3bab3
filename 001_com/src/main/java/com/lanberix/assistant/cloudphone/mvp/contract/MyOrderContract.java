package com.lanberix.assistant.cloudphone.mvp.contract;

import com.drasalia.basecommonlib.bean.cloudphone.MyOrderListInfo;
import com.lanberix.assistant.cloudphone.base.BamenView;

/**
 * 我的订单契约
 */
public interface MyOrderContract {
    interface View extends BamenView {
        void setOrderList(MyOrderListInfo info);
    }

    interface Presenter {
        void getMyOrderList(int pageNum, int pageSize);
    }
}
