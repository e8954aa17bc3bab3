package com.zaldetec.kaifaban.guagua.mvp.contract;

import com.drasalia.basecommonlib.base.BamenView;
import com.drasalia.basecommonlib.bean.VipCardBean;
import com.drasalia.basecommonlib.entity.DataObject;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

/**
 * 发布 收费设置：会员卡价格（单独售卖价格须低于会员卡价格）
 */
public interface ReleaseChargeContract {
    interface View extends BamenView {
        void setScriptCardInfo(DataObject<List<VipCardBean>> data);
    }

    interface Model {
        Flowable<DataObject<List<VipCardBean>>> getScriptCardInfo(Map<String, Object> map);
    }

    interface Presenter {
        void getScriptCardInfo(Map<String, Object> map);
    }
}
