package com.lanberix.assistant.mvp.presenter;

import com.lanberix.assistant.mvp.contract.MyScriptContract;
import com.lanberix.assistant.mvp.model.MyScriptModel;
import com.drasalia.basecommonlib.base.BamenPresenter;

import java.util.Map;

/**
 * 我的脚本列表
 */
public class MyScriptPresenter extends BamenPresenter<MyScriptContract.View> implements MyScriptContract.Presenter {
    private final MyScriptModel model = new MyScriptModel();

    @Override
    public void getScriptRecord(Map<String, Object> map, int type) {
        execution(model.getScriptRecord(map, type), data -> {
            if (isViewAttach()) {
                mView.setScriptRecord(data);
            }
        });
    }
}
