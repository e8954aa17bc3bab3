package com.lanberix.developerlibrary.mvp.contract;

import com.drasalia.basecommonlib.base.BamenView;
import com.drasalia.basecommonlib.entity.AppItemBean;
import com.drasalia.basecommonlib.entity.DataObject;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

/**
 * 发布 选择游戏：全部游戏列表
 */
public interface SelectGameContract {
    interface View extends BamenView {
        void setGameAll(DataObject<List<AppItemBean>> dataObject);
    }

    interface Model {
        Flowable<DataObject<List<AppItemBean>>> getGameAll(Map<String, Object> map);
    }

    interface Presenter {
        void getGameAll(Map<String, Object> map);
    }
}
