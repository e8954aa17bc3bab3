package com.lanberix.assistant.mvp.presenter;

import com.lanberix.assistant.mvp.contract.JoinGroupRecordContract;
import com.lanberix.assistant.mvp.model.JoinGroupRecordModel;
import com.drasalia.basecommonlib.base.BamenPresenter;

import java.util.Map;

/**
 * 拼团记录
 */
public class JoinGroupRecordPresenter extends BamenPresenter<JoinGroupRecordContract.View> implements JoinGroupRecordContract.Presenter {
    private final JoinGroupRecordModel model = new JoinGroupRecordModel();

    @Override
    public void getRecord(Map<String, Object> map) {
        execution(model.getRecord(map), data -> {
            if (isViewAttach()) {
                mView.setRecord(data);
            }
        }, throwable -> {
            if (isViewAttach()) {
                mView.onError(throwable);
            }
        });
    }
}
