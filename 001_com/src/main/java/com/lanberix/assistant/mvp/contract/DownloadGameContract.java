package com.lanberix.assistant.mvp.contract;

import com.drasalia.basecommonlib.base.BamenView;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.bean.HotGameInfoBean;
import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

/**
 * 下载游戏：游戏信息和可下载的脚本
 */
public interface DownloadGameContract {
    interface View extends BamenView {
        void setGameScript(DataObject<HotGameInfoBean> dataObject);
    }

    interface Model {
        Flowable<DataObject<HotGameInfoBean>> getGameScript(Map<String, Object> map);
    }

    interface Presenter {
        void getGameScript(Map<String, Object> map);
    }
}
