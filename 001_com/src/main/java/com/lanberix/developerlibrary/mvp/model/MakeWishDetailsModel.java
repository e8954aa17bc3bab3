package com.lanberix.developerlibrary.mvp.model;

import com.drasalia.basecommonlib.bean.MakeWishDetailsBean;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.http.BmRequestClient;
import com.lanberix.developerlibrary.mvp.contract.MakeWishDetailsContract;

import java.util.Map;

import io.reactivex.Flowable;

/**
 * Each method builds its request on the shared BmRequestClient user API and returns it as is.
 */
public class MakeWishDetailsModel implements MakeWishDetailsContract.Model {

    @Override
    public Flowable<DataObject<MakeWishDetailsBean>> getMakeWishDetails(Map<String, Object> map) {
        return BmRequestClient.getInstance().getUserApi().gameFindMakeWishDetails(map);
    }

    @Override
    public Flowable<DataObject> praise(Map<String, Object> map) {
        return BmRequestClient.getInstance().getUserApi().praise(map);
    }

    @Override
    public Flowable<DataObject> cancelPraise(Map<String, Object> map) {
        return BmRequestClient.getInstance().getUserApi().cancelPraise(map);
    }
}
