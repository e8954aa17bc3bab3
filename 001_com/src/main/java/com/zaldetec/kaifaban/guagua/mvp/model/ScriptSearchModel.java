package com.zaldetec.kaifaban.guagua.mvp.model;

import com.zaldetec.kaifaban.guagua.mvp.contract.ScriptSearchContract;
import com.drasalia.basecommonlib.entity.AppItemBean;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.http.BmRequestClient;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public class ScriptSearchModel implements ScriptSearchContract.Model {

    @Override
    public Flowable<DataObject<List<AppItemBean>>> getAllScript(Map<String, Object> map) {
        return BmRequestClient.getInstance().getUserApi().getAllScriptNew(map);
    }

    @Override
    public Flowable<DataObject<Object>> addSearch(Map<String, Object> map) {
        return BmRequestClient.getInstance().getUserApi().addSearch(map);
    }
}
