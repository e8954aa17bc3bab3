package com.lanberix.assistant.mvp.presenter;

import com.lanberix.assistant.mvp.contract.JoinGroupContract;
import com.lanberix.assistant.mvp.model.JoinGroupModel;
import com.drasalia.basecommonlib.base.BamenPresenter;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 拼团活动：结果交给仍在的 View，出错时交给 View 的 onError
 */
public class JoinGroupPresenter extends BamenPresenter<JoinGroupContract.View> implements JoinGroupContract.Presenter {
    private final JoinGroupModel model = new JoinGroupModel();

    @Override
    public void getGroupConfig(Map<String, Object> map) {
        request(model.getGroupConfig(map), data -> mView.setGroupConfig(data));
    }

    @Override
    public void getMeGroupInfo(Map<String, Object> map) {
        request(model.getMeGroupInfo(map), data -> mView.setMeGroupInfo(data));
    }

    @Override
    public void getGroupPool(Map<String, Object> map) {
        request(model.getGroupPool(map), data -> mView.setGroupPool(data));
    }

    @Override
    public void verifyJoinGroup(Map<String, Object> map, int teamId) {
        request(model.verifyJoinGroup(map), data -> mView.verifyJoinGroupOk(data, teamId));
    }

    @Override
    public void getPayChannelList(Map<String, Object> map) {
        request(model.getPayChannelList(map), data -> mView.setPayChannelList(data));
    }

    @Override
    public void buyGroupVip(Map<String, Object> map) {
        request(model.buyGroupVip(map), data -> mView.buyGroupVipOk(data));
    }

    @Override
    public void getOrderStatus(Map<String, Object> map) {
        request(model.getOrderStatus(map), data -> mView.setOrderStatus(data));
    }

    private <D> void request(Flowable<D> flowable, Consumer<D> onData) {
        execution(flowable, data -> {
            if (isViewAttach()) {
                onData.accept(data);
            }
        });
    }
}
