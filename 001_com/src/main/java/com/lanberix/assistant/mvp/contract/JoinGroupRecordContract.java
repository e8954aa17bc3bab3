package com.lanberix.assistant.mvp.contract;

import com.drasalia.basecommonlib.base.BamenView;
import com.drasalia.basecommonlib.bean.JoinGroupRecordBean;
import com.drasalia.basecommonlib.entity.DataObject;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

/**
 * 拼团记录
 */
public interface JoinGroupRecordContract {
    interface View extends BamenView {
        void setRecord(DataObject<List<JoinGroupRecordBean>> dataObject);
    }

    interface Model {
        Flowable<DataObject<List<JoinGroupRecordBean>>> getRecord(Map<String, Object> map);
    }

    interface Presenter {
        void getRecord(Map<String, Object> map);
    }
}
