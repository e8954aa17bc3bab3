package com.lanberix.assistant.mvp.contract;

import com.drasalia.basecommonlib.base.BamenView;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.bean.PayChannelBean;
import com.drasalia.basecommonlib.bean.ScriptCardBean;
import com.drasalia.basecommonlib.entity.PayStatus;
import com.drasalia.basecommonlib.entity.response.BuyResponse;
import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

/**
 * 单独购买脚本：脚本卡、支付渠道、下单、查询订单
 */
public interface AloneBuyScriptContract {
    interface View extends BamenView {
        void setScriptCard(DataObject<ScriptCardBean> dataObject);
        void setPayChannelList(DataObject<List<PayChannelBean>> dataObject);
        void buyAloneScriptOk(DataObject<BuyResponse> dataObject);
        void setOrderStatus(DataObject<PayStatus> dataObject);
    }

    interface Model {
        Flowable<DataObject<ScriptCardBean>> getScriptCard(Map<String, Object> map);
        Flowable<DataObject<List<PayChannelBean>>> getPayChannelList(Map<String, Object> map);
        Flowable<DataObject<BuyResponse>> buyAloneScript(Map<String, Object> map);
        Flowable<DataObject<PayStatus>> getOrderStatus(Map<String, Object> map);
    }

    interface Presenter {
        void getScriptCard(Map<String, Object> map);
        void getPayChannelList(Map<String, Object> map);
        void buyAloneScript(Map<String, Object> map);
        void getOrderStatus(Map<String, Object> map);
    }
}
