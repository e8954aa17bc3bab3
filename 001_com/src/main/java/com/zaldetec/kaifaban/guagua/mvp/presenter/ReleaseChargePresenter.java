package com.zaldetec.kaifaban.guagua.mvp.presenter;

import com.zaldetec.kaifaban.guagua.mvp.contract.ReleaseChargeContract;
import com.zaldetec.kaifaban.guagua.mvp.model.ReleaseChargeModel;
import com.drasalia.basecommonlib.base.BamenPresenter;

import java.util.Map;

/**
 * 发布 收费设置：查询会员卡价格
 */
public class ReleaseChargePresenter extends BamenPresenter<ReleaseChargeContract.View> implements ReleaseChargeContract.Presenter {
    private final ReleaseChargeModel model = new ReleaseChargeModel();

    @Override
    public void getScriptCardInfo(Map<String, Object> map) {
        execution(model.getScriptCardInfo(map), data -> {
            if (isViewAttach()) {
                mView.setScriptCardInfo(data);
            }
        });
    }
}
