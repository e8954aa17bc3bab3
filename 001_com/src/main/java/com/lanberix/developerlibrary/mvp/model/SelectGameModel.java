package com.lanberix.developerlibrary.mvp.model;

import com.lanberix.developerlibrary.mvp.contract.SelectGameContract;
import com.drasalia.basecommonlib.entity.AppItemBean;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.http.BmRequestClient;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public class SelectGameModel implements SelectGameContract.Model {

    @Override
    public Flowable<DataObject<List<AppItemBean>>> getGameAll(Map<String, Object> map) {
        return BmRequestClient.getInstance().getUserApi().getAllGame(map);
    }
}
