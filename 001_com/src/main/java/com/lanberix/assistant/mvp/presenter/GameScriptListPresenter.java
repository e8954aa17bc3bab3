package com.lanberix.assistant.mvp.presenter;

import com.example.arouter.log.ALog;
import com.lanberix.assistant.mvp.contract.GameScriptListContract;
import com.lanberix.assistant.mvp.model.GameScriptListModel;
import com.drasalia.basecommonlib.base.BamenPresenter;

import java.util.Map;

/**
 * 游戏脚本列表页：羊毛攻略、求脚本详情、运行记录上报
 */
public class GameScriptListPresenter extends BamenPresenter<GameScriptListContract.View> implements GameScriptListContract.Presenter {
    private final GameScriptListModel model = new GameScriptListModel();

    @Override
    public void getWoolLink(Map<String, Object> map) {
        execution(model.getWoolLink(map), data -> {
            if (isViewAttach()) {
                mView.setWoolLink(data);
            }
        }, this::onError);
    }

    @Override
    public void getMakeWishDetails(Map<String, Object> map) {
        execution(model.getMakeWishDetails(map), data -> {
            if (isViewAttach()) {
                mView.setMakeWishDetails(data);
            }
        }, this::onError);
    }

    @Override
    public void saveRunStart(Map<String, Object> map) {
        execution(model.saveRunStart(map), data -> ALog.i("saveRunStart: " + data.getStatus()),
                throwable -> ALog.e("saveRunStart: " + throwable.getMessage()));
    }

    private void onError(Throwable throwable) {
        if (isViewAttach()) {
            mView.onError(throwable);
        }
    }
}
