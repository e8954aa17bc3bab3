package com.lanberix.assistant.mvp.model;

import com.lanberix.assistant.mvp.contract.AloneBuyScriptRecordContract;
import com.drasalia.basecommonlib.bean.AloneBuyScriptRecordBean;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.http.BmRequestClient;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

/**
 * Each method builds its request on the shared BmRequestClient user API and returns it as is.
 */
public class AloneBuyScriptRecordModel implements AloneBuyScriptRecordContract.Model {

    @Override
    public Flowable<DataObject<List<AloneBuyScriptRecordBean>>> getRecord(Map<String, Object> map) {
        return BmRequestClient.getInstance().getUserApi().getAloneBuyScriptRecord(map);
    }
}
