package com.zaldetec.kaifaban.guagua.mvp.contract;

import com.drasalia.basecommonlib.base.BamenView;
import com.drasalia.basecommonlib.entity.AppItemBean;
import com.drasalia.basecommonlib.entity.DataObject;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

/**
 * 求脚本搜索：全部游戏脚本、记录搜索词
 */
public interface ScriptSearchContract {
    interface View extends BamenView {
        void setAllScript(DataObject<List<AppItemBean>> item);
    }

    interface Model {
        Flowable<DataObject<List<AppItemBean>>> getAllScript(Map<String, Object> map);

        Flowable<DataObject<Object>> addSearch(Map<String, Object> map);
    }

    interface Presenter {
        void getAllScript(Map<String, Object> map);

        void addSearch(Map<String, Object> map);
    }
}
