package com.lanberix.assistant.mvp.model;

import com.lanberix.assistant.mvp.contract.SearchContract;
import com.drasalia.basecommonlib.bean.SearchBean;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.http.BmRequestClient;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

/**
 * Each method builds its request on the shared BmRequestClient user API and returns it as is.
 */
public class SearchModel implements SearchContract.Model {

    @Override
    public Flowable<DataObject<List<SearchBean>>> getSearchData(Map<String, Object> map) {
        return BmRequestClient.getInstance().getUserApi().getSearchData(map);
    }

    @Override
    public Flowable<DataObject<List<SearchBean>>> getHotGameSearchData(Map<String, Object> map) {
        return BmRequestClient.getInstance().getUserApi().getHotGameSearchData(map);
    }
}
