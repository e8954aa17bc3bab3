package com.lanberix.assistant.cloudphone.mvp.contract;

import com.drasalia.basecommonlib.bean.PayChannelBean;
import com.drasalia.basecommonlib.bean.cloudphone.CloudPhoneRechargeInfo;
import com.drasalia.basecommonlib.bean.cloudphone.pay.PayResultBean;
import com.drasalia.basecommonlib.bean.cloudphone.pay.SdkPayOrderBean;
import com.drasalia.basecommonlib.entity.DataObject;
import com.lanberix.assistant.cloudphone.base.BamenView;

import java.util.List;
import java.util.Map;

/**
 * 购买/续费云手机契约
 */
public interface PurchaseCloudPhoneContract {
    interface View extends BamenView {
        /** null when the request failed */
        void rechargeCloudResponse(CloudPhoneRechargeInfo cloudPhoneRechargeInfo);

        /** null when the request failed */
        void showCreateOrderResult(SdkPayOrderBean sdkPayOrderBean);

        /** isQuery: the user said the order is paid; null result when the request failed */
        void showPayResult(PayResultBean payResultBean, boolean isQuery);

        void setPayChannelList(DataObject<List<PayChannelBean>> list);
    }

    interface Presenter {
        /** phoneId 0 = 新购套餐, otherwise the renewal packages of that phone */
        void rechargeCloudPhone(int phoneId);

        void getPayChannelList(Map<String, Object> param);

        void createCloudPhoneOrder(String payType, long billingCycleId, int number, String cloudPhoneIds);

        void queryOrder(String orderNo, boolean isQuery);
    }
}
