package com.lanberix.assistant.mvp.presenter;

import com.lanberix.assistant.mvp.contract.AloneBuyScriptRecordContract;
import com.lanberix.assistant.mvp.model.AloneBuyScriptRecordModel;
import com.drasalia.basecommonlib.base.BamenPresenter;

import java.util.Map;

/**
 * 单独购买脚本的购买记录
 */
public class AloneBuyScriptRecordPresenter extends BamenPresenter<AloneBuyScriptRecordContract.View> implements AloneBuyScriptRecordContract.Presenter {
    private final AloneBuyScriptRecordModel model = new AloneBuyScriptRecordModel();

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
