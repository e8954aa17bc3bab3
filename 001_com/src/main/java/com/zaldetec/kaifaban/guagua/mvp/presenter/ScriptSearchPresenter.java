package com.zaldetec.kaifaban.guagua.mvp.presenter;

import com.zaldetec.kaifaban.guagua.mvp.contract.ScriptSearchContract;
import com.zaldetec.kaifaban.guagua.mvp.model.ScriptSearchModel;
import com.drasalia.basecommonlib.base.BamenPresenter;

import java.util.Map;

/**
 * 求脚本搜索：查询全部游戏脚本，提交搜索词
 */
public class ScriptSearchPresenter extends BamenPresenter<ScriptSearchContract.View> implements ScriptSearchContract.Presenter {
    private final ScriptSearchModel model = new ScriptSearchModel();

    @Override
    public void getAllScript(Map<String, Object> map) {
        execution(model.getAllScript(map), data -> {
            if (isViewAttach()) {
                mView.setAllScript(data);
            }
        });
    }

    /**
     * 搜索词只记录，结果不回传
     */
    @Override
    public void addSearch(Map<String, Object> map) {
        execution(model.addSearch(map), data -> {
        }, throwable -> {
        });
    }
}
