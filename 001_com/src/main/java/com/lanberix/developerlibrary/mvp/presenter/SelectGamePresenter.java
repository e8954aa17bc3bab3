package com.lanberix.developerlibrary.mvp.presenter;

import com.lanberix.developerlibrary.mvp.contract.SelectGameContract;
import com.lanberix.developerlibrary.mvp.model.SelectGameModel;
import com.drasalia.basecommonlib.base.BamenPresenter;

import java.util.Map;

/**
 * 发布 选择游戏：查询全部游戏
 */
public class SelectGamePresenter extends BamenPresenter<SelectGameContract.View> implements SelectGameContract.Presenter {
    private final SelectGameModel model = new SelectGameModel();

    @Override
    public void getGameAll(Map<String, Object> map) {
        execution(model.getGameAll(map), data -> {
            if (isViewAttach()) {
                mView.setGameAll(data);
            }
        });
    }
}
