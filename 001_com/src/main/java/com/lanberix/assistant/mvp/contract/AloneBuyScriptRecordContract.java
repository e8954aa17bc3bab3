package com.lanberix.assistant.mvp.contract;

import com.drasalia.basecommonlib.base.BamenView;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.bean.AloneBuyScriptRecordBean;
import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

/**
 * 单独购买脚本的购买记录
 */
public interface AloneBuyScriptRecordContract {
    interface View extends BamenView {
        void setRecord(DataObject<List<AloneBuyScriptRecordBean>> dataObject);
    }

    interface Model {
        Flowable<DataObject<List<AloneBuyScriptRecordBean>>> getRecord(Map<String, Object> map);
    }

    interface Presenter {
        void getRecord(Map<String, Object> map);
    }
}
