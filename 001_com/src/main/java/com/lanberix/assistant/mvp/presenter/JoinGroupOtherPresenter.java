package com.lanberix.assistant.mvp.presenter;

import com.lanberix.assistant.mvp.contract.JoinGroupOtherContract;
import com.lanberix.assistant.mvp.model.JoinGroupOtherModel;
import com.drasalia.basecommonlib.base.BamenPresenter;

import java.util.Map;

/**
 * 拼团详情
 */
public class JoinGroupOtherPresenter extends BamenPresenter<JoinGroupOtherContract.View> implements JoinGroupOtherContract.Presenter {
    private final JoinGroupOtherModel model = new JoinGroupOtherModel();

    @Override
    public void getGroupInfo(Map<String, Object> map) {
        execution(model.getGroupInfo(map), data -> {
            if (isViewAttach()) {
                mView.setGroupInfo(data);
            }
        }, throwable -> {
            if (isViewAttach()) {
                mView.onError(throwable);
            }
        });
    }
}
