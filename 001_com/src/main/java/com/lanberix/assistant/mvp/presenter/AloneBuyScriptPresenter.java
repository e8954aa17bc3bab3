package com.lanberix.assistant.mvp.presenter;

import com.lanberix.assistant.mvp.contract.AloneBuyScriptContract;
import com.lanberix.assistant.mvp.model.AloneBuyScriptModel;
import com.drasalia.basecommonlib.base.BamenPresenter;

import java.util.Map;

/**
 * 单独购买脚本：脚本卡、支付渠道、下单和订单查询
 */
public class AloneBuyScriptPresenter extends BamenPresenter<AloneBuyScriptContract.View> implements AloneBuyScriptContract.Presenter {
    private final AloneBuyScriptModel model = new AloneBuyScriptModel();

    @Override
    public void getScriptCard(Map<String, Object> map) {
        execution(model.getScriptCard(map), data -> {
            if (isViewAttach()) {
                mView.setScriptCard(data);
            }
        }, this::onError);
    }

    @Override
    public void getPayChannelList(Map<String, Object> map) {
        execution(model.getPayChannelList(map), data -> {
            if (isViewAttach()) {
                mView.setPayChannelList(data);
            }
        }, this::onError);
    }

    @Override
    public void buyAloneScript(Map<String, Object> map) {
        execution(model.buyAloneScript(map), data -> {
            if (isViewAttach()) {
                mView.buyAloneScriptOk(data);
            }
        }, this::onError);
    }

    @Override
    public void getOrderStatus(Map<String, Object> map) {
        execution(model.getOrderStatus(map), data -> {
            if (isViewAttach()) {
                mView.setOrderStatus(data);
            }
        }, this::onError);
    }

    private void onError(Throwable throwable) {
        if (isViewAttach()) {
            mView.onError(throwable);
        }
    }
}
