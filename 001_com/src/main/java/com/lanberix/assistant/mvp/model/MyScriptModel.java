package com.lanberix.assistant.mvp.model;

import com.lanberix.assistant.mvp.contract.MyScriptContract;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.entity.ScriptBean;
import com.drasalia.basecommonlib.http.BmRequestClient;

import java.util.ArrayList;
import java.util.Map;

import io.reactivex.Flowable;

/**
 * type 1 读购买记录，其他读最近使用的脚本
 */
public class MyScriptModel implements MyScriptContract.Model {

    @Override
    public Flowable<DataObject<ArrayList<ScriptBean>>> getScriptRecord(Map<String, Object> map, int type) {
        if (type == 1) {
            return BmRequestClient.getInstance().getUserApi().getBuyScript(map);
        }
        return BmRequestClient.getInstance().getUserApi().getRecentScriptList(map);
    }
}
