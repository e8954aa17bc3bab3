package com.lanberix.assistant.mvp.model;

import com.lanberix.assistant.mvp.contract.AloneBuyScriptContract;
import com.drasalia.basecommonlib.entity.response.BuyResponse;
import com.drasalia.basecommonlib.bean.PayChannelBean;
import com.drasalia.basecommonlib.entity.PayStatus;
import com.drasalia.basecommonlib.bean.ScriptCardBean;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.http.BmRequestClient;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

/**
 * Each method builds its request on the shared BmRequestClient user API and returns it as is.
 */
public class AloneBuyScriptModel implements AloneBuyScriptContract.Model {

    @Override
    public Flowable<DataObject<ScriptCardBean>> getScriptCard(Map<String, Object> map) {
        return BmRequestClient.getInstance().getUserApi().getScriptCard(map);
    }

    @Override
    public Flowable<DataObject<List<PayChannelBean>>> getPayChannelList(Map<String, Object> map) {
        return BmRequestClient.getInstance().getUserApi().getPayChannelList(map);
    }

    @Override
    public Flowable<DataObject<BuyResponse>> buyAloneScript(Map<String, Object> map) {
        return BmRequestClient.getInstance().getUserApi().buyAloneScript(map);
    }

    @Override
    public Flowable<DataObject<PayStatus>> getOrderStatus(Map<String, Object> map) {
        return BmRequestClient.getInstance().getUserApi().getOrderStatus(map);
    }
}
