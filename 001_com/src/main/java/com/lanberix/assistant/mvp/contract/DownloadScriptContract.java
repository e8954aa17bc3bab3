package com.lanberix.assistant.mvp.contract;

import com.drasalia.basecommonlib.base.BamenView;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.bean.HotGameBean;
import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

/**
 * 下载脚本：热门游戏列表
 */
public interface DownloadScriptContract {
    interface View extends BamenView {
        void setHotGame(DataObject<List<HotGameBean>> dataObject);
    }

    interface Model {
        Flowable<DataObject<List<HotGameBean>>> getHotGame(Map<String, Object> map);
    }

    interface Presenter {
        void getHotGame(Map<String, Object> map);
    }
}
