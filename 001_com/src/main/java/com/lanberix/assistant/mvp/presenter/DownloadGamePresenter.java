package com.lanberix.assistant.mvp.presenter;

import com.lanberix.assistant.mvp.contract.DownloadGameContract;
import com.lanberix.assistant.mvp.model.DownloadGameModel;
import com.drasalia.basecommonlib.base.BamenPresenter;

import java.util.Map;

/**
 * 下载游戏：游戏信息和脚本
 */
public class DownloadGamePresenter extends BamenPresenter<DownloadGameContract.View> implements DownloadGameContract.Presenter {
    private final DownloadGameModel model = new DownloadGameModel();

    @Override
    public void getGameScript(Map<String, Object> map) {
        execution(model.getGameScript(map), data -> {
            if (isViewAttach()) {
                mView.setGameScript(data);
            }
        }, throwable -> {
            if (isViewAttach()) {
                mView.onError(throwable);
            }
        });
    }
}
