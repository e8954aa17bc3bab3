package com.lanberix.assistant.mvp.presenter;

import com.lanberix.assistant.mvp.contract.DownloadScriptContract;
import com.lanberix.assistant.mvp.model.DownloadScriptModel;
import com.drasalia.basecommonlib.base.BamenPresenter;

import java.util.Map;

/**
 * 下载脚本：热门游戏
 */
public class DownloadScriptPresenter extends BamenPresenter<DownloadScriptContract.View> implements DownloadScriptContract.Presenter {
    private final DownloadScriptModel model = new DownloadScriptModel();

    @Override
    public void getHotGame(Map<String, Object> map) {
        execution(model.getHotGame(map), data -> {
            if (isViewAttach()) {
                mView.setHotGame(data);
            }
        }, throwable -> {
            if (isViewAttach()) {
                mView.onError(throwable);
            }
        });
    }
}
