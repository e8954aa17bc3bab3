package com.lanberix.assistant.mvp.model;

import com.lanberix.assistant.mvp.contract.GameScriptListContract;
import com.drasalia.basecommonlib.bean.MakeWishDetailsBean;
import com.drasalia.basecommonlib.bean.WoolLinkBean;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.http.BmRequestClient;

import io.reactivex.Flowable;

import java.util.Map;

/**
 * Each method builds its request on the shared BmRequestClient user API and returns it as is.
 */
public class GameScriptListModel implements GameScriptListContract.Model {

    @Override
    public Flowable<DataObject<WoolLinkBean>> getWoolLink(Map<String, Object> map) {
        return BmRequestClient.getInstance().getUserApi().getWoolLink(map);
    }

    @Override
    public Flowable<DataObject<MakeWishDetailsBean>> getMakeWishDetails(Map<String, Object> map) {
        return BmRequestClient.getInstance().getUserApi().gameFindMakeWishDetails(map);
    }

    @Override
    public Flowable<DataObject<Object>> saveRunStart(Map<String, Object> map) {
        return BmRequestClient.getInstance().getUserApi().saveRunRecord(map);
    }
}
